// Stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview), written from the
// app's callers.
package com.bigkoo.pickerview.model;

/**
 * Implemented by picker items that choose their own wheel text; other items show toString().
 */
public interface IPickerViewData {

    String getPickerViewText();
}
