/*
 * Groups the screen contracts for the lattice list: item display and detail, paged loading with
 * DataCallback results, and typeface loading start and end hooks.
 */
package com.quadalin.wannengcamera.ui;

import com.quadalin.wannengcamera.pingtuwang.entity.LatticeMongoliaEntity;
import com.quadalin.wannengcamera.base.core.ActionCallback;
import com.quadalin.wannengcamera.base.core.ActivityLauncher;
import com.quadalin.wannengcamera.base.core.IntCallback;

public interface ListContract {
    interface LatticeItemView extends ActivityLauncher {
        void showLattice(LatticeMongoliaEntity item);
        void showLatticeDetail(LatticeMongoliaEntity data);
    }
    /**
     * Implemented by LatticeRepository: refresh restarts from the first page, and loadMore
     * continues from the page after the last one requested.
     */
    interface LatticeListView extends ActionCallback {
        void loadMore(DataCallback<LatticeMongoliaEntity> callback);
        void refresh(DataCallback<LatticeMongoliaEntity> callback);
    }
    interface TypefaceView extends IntCallback {
        void onLoadStart();
        void onLoadEnd();
    }
}
