package com.zalvetra.classroom.bean;

/**
 * Answer of api/v1/MockExamConfig; no caller reads more than the shared envelope yet.
 */
public class MockExamConfig extends BaseResult {
}
