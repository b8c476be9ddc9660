package com.telnelor.common.task;

/**
 * 任务结果回调基类
 */
public abstract class TaskCallback implements TaskListener {
}
