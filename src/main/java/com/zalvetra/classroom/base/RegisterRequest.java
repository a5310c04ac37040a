package com.zalvetra.classroom.base;

/**
 * Request body of UserInfo/Register. No code builds one yet, so it declares no fields.
 */
public class RegisterRequest {
}
