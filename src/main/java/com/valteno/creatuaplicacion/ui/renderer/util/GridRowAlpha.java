package com.valteno.creatuaplicacion.ui.renderer.util;

public class GridRowAlpha {
    /**
     * Positions 1, 4, 5, 8, 9, 12 and 13 get alpha1; every other position, including negatives,
     * gets alpha2.
     */
    int[] alpha1Positions = { 1, 4, 5, 8, 9, 12, 13 };
    float alpha1 = 0;
    float alpha2 = 0;

    public GridRowAlpha(float alpha1, float alpha2) {
        this.alpha1 = alpha1;
        this.alpha2 = alpha2;
    }

    /**
     * Devuelve el valor alpha para un ítem dado su posicion
     * @param position
     * @return float alpha value
     */
    public float getAlpha(int position) {
        for (int position1 : alpha1Positions) {
            if (position1 == position) return alpha1;
        }

        return alpha2;
    }
}
