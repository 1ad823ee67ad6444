// Stand-in for Android-PickerView's IPickerViewData (Android-PickerView is not served): an option that names its own picker text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
