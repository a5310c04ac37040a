/*
 * Declares an empty model class with no fields or methods.
 */
package com.zalvetra.classroom.mvp.model;

public class LivePlaybackModel {
}
