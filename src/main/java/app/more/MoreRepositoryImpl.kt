/*
 * Builds the More screen's fixed list of eight rows from string and drawable resources and
 * publishes it through a LiveData that stays null until the first fetch. Callers observe getItems
 * and call fetchItems; once a list is set, later fetches return at once.
 */
package app.more

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.MoreItem
import com.dalratra.cpuz.R

class MoreRepositoryImpl(private val context: Context) : MoreRepository {

    // Starts at null so that the first observer call asks for the fetch.
    private val items = MutableLiveData<List<MoreItem>?>(null)

    override fun getItems(): LiveData<List<MoreItem>?> {
        return items
    }

    override suspend fun fetchItems() {
        // Makes fetchItems cheap to call on every visit, because an existing list is reused rather
        // than rebuilt.
        if (items.value != null) return

        // Flag 0 asks PackageManager for no extra package data, since only versionName is read; a
        // null name is replaced so the version string still formats.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        // Ids are the actions of MoreActionHandler; position 2 is the ad row, the version row is last.
        items.postValue(listOf(
            MoreItem(1, context.getString(R.string.settings), R.drawable.ic_nav_settings),
            MoreItem(2, context.getString(R.string.feedback), R.drawable.ic_nav_feedback),
            MoreItem(3, context.getString(R.string.ad), 0),
            MoreItem(4, context.getString(R.string.privacy_policy), R.drawable.ic_privacy_policy),
            MoreItem(5, context.getString(R.string.share), R.drawable.ic_share),
            MoreItem(6, context.getString(R.string.rate), R.drawable.ic_rate),
            MoreItem(7, context.getString(R.string.more_apps), R.drawable.ic_more_apps),
            MoreItem(8, context.getString(R.string.version, version), R.mipmap.ic_launcher)
        ))
    }
}
