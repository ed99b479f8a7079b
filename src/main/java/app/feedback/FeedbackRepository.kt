/*
 * Four observable on/off flags, one per feedback option, that a screen reads to restore its
 * selections.
 */
package app.feedback

import androidx.lifecycle.MutableLiveData

interface FeedbackRepository {
    val firstOptionChecked: MutableLiveData<Boolean>
    val secondOptionChecked: MutableLiveData<Boolean>
    val thirdOptionChecked: MutableLiveData<Boolean>
    val fourthOptionChecked: MutableLiveData<Boolean>
}
