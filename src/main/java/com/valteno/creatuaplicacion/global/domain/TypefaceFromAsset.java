/*
 * Loads a typeface from the app's assets by file name and returns null instead of throwing when
 * loading fails.
 */
package com.valteno.creatuaplicacion.global.domain;

import android.content.Context;
import android.graphics.Typeface;

import com.valteno.creatuaplicacion.usecase.get.GetTypeface;

public class TypefaceFromAsset implements GetTypeface {
    Context context;

    public TypefaceFromAsset(Context appContext) {
        this.context = appContext;
    }

    @Override
    public Typeface get(String name) {
        try{
            return Typeface.createFromAsset(context.getAssets(), name);
        }catch (RuntimeException e){
            return null;
        }
    }
}
