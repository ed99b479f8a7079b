/*
 * Holds four yes-or-no option states for the feedback screen, each a LiveData taken from the
 * repository once in the constructor.
 */
package com.dalratra.cpuz.viewmodel.main.feedback;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.feedback.FeedbackRepository;

import app.state.ResultViewModel;

public final class FeedbackViewModel extends ResultViewModel {
    public final FeedbackRepository repository;

    /**
     * These fields hold the repository's own objects, so a value set through either side is seen
     * by the other.
     */
    public final MutableLiveData<Boolean> firstOptionChecked;
    public final MutableLiveData<Boolean> secondOptionChecked;
    public final MutableLiveData<Boolean> thirdOptionChecked;
    public final MutableLiveData<Boolean> fourthOptionChecked;


    public FeedbackViewModel(FeedbackRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.firstOptionChecked = repository.getFirstOptionChecked();
        this.secondOptionChecked = repository.getSecondOptionChecked();
        this.thirdOptionChecked = repository.getThirdOptionChecked();
        this.fourthOptionChecked = repository.getFourthOptionChecked();
    }

}
