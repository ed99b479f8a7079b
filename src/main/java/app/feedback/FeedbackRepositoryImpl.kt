/*
 * Holds the four feedback flags as new LiveData with no initial value, so each reads as null until
 * something sets it; the constructor's context is not kept.
 */
package app.feedback

import android.content.Context
import androidx.lifecycle.MutableLiveData

// One flag per feedback option row, in the screen's order: design, experience, functionality,
// performance.
class FeedbackRepositoryImpl(context: Context) : FeedbackRepository {
    override val firstOptionChecked = MutableLiveData<Boolean>()
    override val secondOptionChecked = MutableLiveData<Boolean>()
    override val thirdOptionChecked = MutableLiveData<Boolean>()
    override val fourthOptionChecked = MutableLiveData<Boolean>()
}
