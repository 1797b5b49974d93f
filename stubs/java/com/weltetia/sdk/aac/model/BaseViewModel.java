// Stand-in for the platform's floor view model base: an AndroidX ViewModel.
package com.weltetia.sdk.aac.model;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
