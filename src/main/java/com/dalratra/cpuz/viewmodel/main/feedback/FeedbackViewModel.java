package com.dalratra.cpuz.viewmodel.main.feedback;

import androidx.lifecycle.v_2;

import checks.NullChecks;

import feedback.FeedbackRepository;

import app.state.ResultViewModel;

/**
 * The four option flags are fetched once from the repository and kept as the same objects. Their
 * state lives in what the repository hands out, not in this class.
 */
public final class FeedbackViewModel extends ResultViewModel {
    public final FeedbackRepository repository;

    public final v_2<Boolean> firstOptionChecked;
    public final v_2<Boolean> secondOptionChecked;
    public final v_2<Boolean> thirdOptionChecked;
    public final v_2<Boolean> fourthOptionChecked;


    public FeedbackViewModel(FeedbackRepository repository) {
        super();
        NullChecks.checkParameterNotNull(repository, "repository");
        this.repository = repository;
        this.firstOptionChecked = repository.getFirstOptionChecked();
        this.secondOptionChecked = repository.getSecondOptionChecked();
        this.thirdOptionChecked = repository.getThirdOptionChecked();
        this.fourthOptionChecked = repository.getFourthOptionChecked();
    }

}
