package app.sysinfo;

import androidx.lifecycle.v_2;

import java.util.List;

import app.model.ItemInfo;

import q7.j_2;

import s7.d_2;

public interface SystemInfoSource {
    v_2<List<ItemInfo>> getItems();

    /**
     * Fills the item list; a list that is already loaded is kept.
     */
    Object loadItems(d_2<? super j_2> continuation);

    Object refreshUptime(d_2<? super j_2> continuation);
}
