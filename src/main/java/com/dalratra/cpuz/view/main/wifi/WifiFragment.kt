/*
 * Shows a list of Wi-Fi details from WifiViewModel in a RecyclerView, with a banner ad above a
 * back button. The fragment-scoped setup happens in onCreate, which gets the Wi-Fi and
 * connectivity managers and registers a callback for internet-capable networks. onDestroy
 * unregisters that callback. The view-scoped setup happens in onViewCreated, which builds a fresh
 * banner, wires observers and starts the load; onDestroyView destroys that banner. getViewModel
 * hands the same WifiViewModel to WifiFragmentBase as a ResultViewModel.
 */
package com.dalratra.cpuz.view.main.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ads.AdManager
import app.databinding.FragmentWifiBinding
import app.state.ResultViewModel
import app.ui.AdInfoAdapter
import app.ui.fragment.ClickListener
import com.dalratra.cpuz.R
import com.dalratra.cpuz.viewmodel.main.wifi.WifiViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.gms.ads.AdView
import javax.inject.Inject
import wifi.WifiFragmentBase

@AndroidEntryPoint
class WifiFragment : WifiFragmentBase<ResultViewModel>() {
    //init wifimanager and connectivitymanager
    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager
    private val viewModel: WifiViewModel by viewModels()

    @Inject
    lateinit var adsManager: AdManager

    @Inject
    lateinit var adapter: AdInfoAdapter

    private lateinit var adView: AdView

    private lateinit var binding: FragmentWifiBinding

    // Registered in onCreate and unregistered in onDestroy
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Network callbacks arrive off the main thread, so UI work is posted with runOnUiThread.
        // When the fragment is detached, activity is null and the block is skipped.
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (wifiManager.isWifiEnabled) {
                activity?.runOnUiThread {
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            if (!wifiManager.isWifiEnabled) {
                activity?.runOnUiThread {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = context
        if (context != null) {
            // The application context is used, so the system managers hold no reference to this
            // fragment's context.
            wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
        // The request matches any network with internet capability, not only Wi-Fi, so the
        // callbacks also fire for mobile data; the isWifiEnabled checks filter those events.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding outlives the view, so a view recreated from the back stack reuses the first
        // inflated tree instead of inflating again.
        if(!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi, container, false)
        }
        return binding.root
    }

    override fun onDestroy() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container is cleared first because the reused binding may still hold the banner from
        // the previous view.
        adView = AdView(requireContext())
        adView.apply {
            adUnitId = getString(R.string.banner_id)
        }
        binding.adViewContainer.apply {
            removeAllViews()
            addView(adView)
        }
        adsManager.loadBannerAd(adView)
        binding.backButton.apply {
            setOnClickListener(ClickListener(this@WifiFragment))
        }
        // Observing on viewLifecycleOwner stops updates at onDestroyView, and null values are
        // ignored.
        viewModel.wifiInfo.observe(viewLifecycleOwner) {
            it?.also {
                //set adapter
                binding.wifiView.adapter = adapter
                adapter.submitList(it)
            }
        }
        // The load starts after the observer is attached, so its first result reaches the list.
        viewModel.loadWifiInfo()
    }

    override fun onDestroyView() {
        // The next onViewCreated builds a new banner, so this one is released with its view.
        adView.destroy()
        super.onDestroyView()
    }

    override fun getViewModel(): ResultViewModel {
        return viewModel
    }
}
