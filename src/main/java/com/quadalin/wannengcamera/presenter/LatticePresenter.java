/*
 * Loads lattice data from a LatticeRepository and hands each result to the view it was built with.
 * onLoadStart asks the repository to refresh and routes the result to showLatticeDetail, while
 * onLoadEnd asks for more and routes the result to showLattice, each through its own callback
 * field. Only the success path reaches the view.
 */
package com.quadalin.wannengcamera.presenter;

import com.quadalin.wannengcamera.ui.DataCallback;
import com.quadalin.wannengcamera.ui.ListContract;
import com.quadalin.wannengcamera.pingtuwang.entity.HttpResponse;
import com.quadalin.wannengcamera.pingtuwang.entity.LatticeMongoliaEntity;
import com.quadalin.wannengcamera.repository.LatticeRepository;

public class LatticePresenter implements ListContract.TypefaceView {
    private ListContract.LatticeItemView view;
    private LatticeRepository model;

    public LatticePresenter(ListContract.LatticeItemView view) {
        this.view = view;
        model = new LatticeRepository();
    }

    @Override
    public void onLoadStart() {
        model.refresh(latticeCallback);
    }

    /**
     * Receives refresh results; start, error and final events leave the view unchanged.
     */
    private DataCallback<LatticeMongoliaEntity> latticeCallback = new DataCallback<LatticeMongoliaEntity>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(LatticeMongoliaEntity model) {
            view.showLatticeDetail(model);
        }

        @Override
        public void onError(HttpResponse response) {

        }

        @Override
        public void onFinal() {

        }
    };

    @Override
    public void onLoadEnd() {
        model.loadMore(latticeDetailCallback);
    }


    /**
     * Receives load-more results; a separate callback is needed so they reach showLattice rather
     * than showLatticeDetail.
     */
    private DataCallback<LatticeMongoliaEntity> latticeDetailCallback = new DataCallback<LatticeMongoliaEntity>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(LatticeMongoliaEntity model) {
            view.showLattice(model);
        }

        @Override
        public void onError(HttpResponse response) {

        }

        @Override
        public void onFinal() {

        }
    };

    @Override
    public void onResult(int type) {

    }

}
