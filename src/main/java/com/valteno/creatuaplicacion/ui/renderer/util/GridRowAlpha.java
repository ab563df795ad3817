package com.valteno.creatuaplicacion.ui.renderer.util;

public class GridRowAlpha {
    /**
     * Positions 1, 4, 5, 8, 9, 12 and 13 get color1; every other position, including negatives,
     * gets color2.
     */
    int[] colors1 = { 1, 4, 5, 8, 9, 12, 13 };
    float color1 = 0;
    float color2 = 0;

    public GridRowAlpha(float color1, float color2) {
        this.color1 = color1;
        this.color2 = color2;
    }

    /**
     * Devuelve el valor alpha para un ítem dado su posicion
     * @param position
     * @return float alpha value
     */
    public float getAlpha(int position) {
        for (int color : colors1) {
            if (color == position) return color1;
        }

        return color2;
    }
}
