/*
 * Publishes the repository's Wi-Fi list as read-only LiveData and triggers a fetch on the IO
 * dispatcher within viewModelScope, routing any exception to setFailure; repeated calls start
 * independent fetches.
 */
package com.dalratra.cpuz.viewmodel.main.wifi

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.model.ItemInfo
import app.state.ResultViewModel
import app.util.CoroutineLaunchers
import kotlinx.coroutines.Dispatchers
import wifi.WifiRepository

class WifiViewModel (
    private val repository: WifiRepository
) : ResultViewModel() {

    val wifiInfo: LiveData<List<ItemInfo>> = repository.getWifiList()

    fun loadWifiInfo() {
        CoroutineLaunchers.launchCoroutine(viewModelScope, Dispatchers.IO) {
            try {
                repository.fetchWifiInfo()
            } catch (e: Exception) {
                setFailure(e)
            }
        }
    }
}
