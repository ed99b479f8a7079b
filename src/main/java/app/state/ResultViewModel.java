/*
 * Holds a loading flag and the latest failure as LiveData; setFailure clears loading before
 * posting the error, and both use postValue so any thread may call them.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ResultViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Exception> error = new MutableLiveData<>();

    public final void setFailure(Exception exception) {
        setLoading(false);
        error.postValue(exception);
    }

    public final void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }
}
