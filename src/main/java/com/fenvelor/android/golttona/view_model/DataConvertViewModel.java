/*
 * Holds one LiveData of SendMessageModel, created on the first getMessageCode call and never
 * replaced, so every later caller observes that same instance.
 */
package com.fenvelor.android.golttona.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvelor.android.golttona.model.SendMessageModel;

public class DataConvertViewModel extends ViewModel {
    private MutableLiveData<SendMessageModel> messageCode;

    public MutableLiveData<SendMessageModel> getMessageCode() {
        if (messageCode == null) {
            messageCode = new MutableLiveData<SendMessageModel>();
        }
        return messageCode;
    }
}
