/*
 * Maps each coupon entry of this response to a Coupon model, keeping the order in which the
 * entries appear.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.CouponApiEntry;
import com.valteno.creatuaplicacion.global.model.Coupon;

import java.util.ArrayList;
import java.util.List;

public class CouponsApiResponse extends GenericApiResponse {
	
	List<CouponApiEntry> cupones;
	
	public List<Coupon> parseCoupons(){
		List<Coupon> couponTmps = new ArrayList<Coupon>();
		
		// No coupon list means an empty result rather than null; each call builds a new list.
		if(cupones == null)
			return couponTmps;
		
		for(CouponApiEntry couponApiEntry : cupones){
			couponTmps.add(couponApiEntry.parseCoupon());
		}
		
		return couponTmps;
	}

}
