/*
 * Shows coupons in the RecyclerFragment list. CouponsPresenter loads them and calls back with the
 * coupons, either alone or with a Design. This fragment wraps each coupon in a CouponListEntity
 * and populates the list. Tapping a row passes its coupon to the presenter, which may call
 * navigateToCouponDetail to open the detail screen by id. The presenter exists only after
 * onCreateView, so getData and the click handlers rely on it having run.
 */
package com.valteno.creatuaplicacion.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.repository.CouponRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.CouponDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.CouponsPresenter;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CouponListEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CouponsFragment extends RecyclerFragment implements CouponsPresenter.MVPView,
                                                                 CouponsPresenter.Navigator
{

  CouponsPresenter presenter;
  CouponRepository couponRepository;
  UserRepository userRepository;

  @Override public View onCreateView(LayoutInflater inflater,
                                     ViewGroup container,
                                     Bundle savedInstanceState)
  {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    couponRepository = MainModule.getCouponRepository();
    userRepository = MainModule.getUserRepository(getContext().getApplicationContext());
    presenter = new CouponsPresenter(getContext(), couponRepository, userRepository);
    presenter.setView(this);
    presenter.setNavigator(this);
    // View and navigator are set before initialize, so callbacks the presenter makes during it
    // reach this fragment.
    presenter.initialize();

    return view;
  }

  @Override
  protected void getData()
  {
    presenter.onDataRequested();
  }

  @Override
  public void onRowBackgroundClicked(ListEntity entity)
  {
    // Every row built here is a CouponListEntity, so the cast holds. Any other entity type in the
    // list would throw ClassCastException.
    Coupon coupon = ((CouponListEntity)entity).getCoupon();
    presenter.onCouponClicked(coupon);
  }

  /**
   * Rows here react only to background taps, so the five widget hooks do nothing.
   */
  @Override public void onWidget1Clicked(ListEntity entity)
  {
    // Empty
  }

  @Override public void onWidget2Clicked(ListEntity entity)
  {
    // Empty
  }

  @Override public void onWidget3Clicked(ListEntity entity)
  {
    // Empty
  }

  @Override public void onWidget4Clicked(ListEntity entity)
  {
    // Empty
  }

  @Override public void onWidget5Clicked(ListEntity entity)
  {
    // Empty
  }

  @Override public void showCouponsUsingDesign(List<Coupon> coupons, Design design)
  {
    List<ListEntity> entities = new ArrayList<>();
    for (Coupon coupon:coupons) {
      // Each entity gets its own WeakReference to the same design, so the rows do not keep it
      // alive and another owner must hold it.
      entities.add(new CouponListEntity(coupon, new WeakReference<>(design)));
    }

    populateList(entities);
  }

  @Override public void showCoupons(List<Coupon> coupons)
  {
    List<ListEntity> entities = new ArrayList<>();
    for (Coupon coupon:coupons) {
      entities.add(new CouponListEntity(coupon));
    }

    populateList(entities);
  }

  @Override public void showError(String message)
  {
    showError.showError(message);
  }

  @Override public void navigateToCouponDetail(Coupon coupon)
  {
    Intent intent = new Intent(getContext(), CouponDetailActivity.class);
    // CouponDetailActivity must read the coupon id under this same "couponId" key.
    intent.putExtra("couponId", coupon.getId());
    startActivity(intent);
    // Called right after startActivity so the slide animation applies to this transition.
    getActivity().overridePendingTransition(android.R.anim.slide_in_left,
                                            android.R.anim.slide_out_right);
  }

}
