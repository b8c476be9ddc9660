/*
 * Constants for the daily update check: the endpoint, the preference key holding the last check
 * date, and that date's pattern.
 */
package com.telnelor.errorking.activity;

final class ActivityConstants {
    static final String SERVER_ADDRESS = "http://203.0.113.1:8599/actg2/?type=102";
    static final String CONFIG_KEY_UPDATE = "vsr_c_update";
    static final String DATE_FORMAT = "yyyyMMdd";
}
