package com.zalvetra.classroom.bean;

/**
 * Request body of the app feedback post (ZalveTraClassApp/Feedback). No code builds one yet, so it
 * declares no fields.
 */
public class FeedbackRequest {
}
