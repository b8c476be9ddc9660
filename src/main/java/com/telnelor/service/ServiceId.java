/*
 * Identifiers of services that can be registered; Package is the only one.
 */
package com.telnelor.service;

public enum ServiceId {
	Package
}
