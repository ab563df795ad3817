/*
 * Turns a design record into a Design: colours, image paths, the template number, feature switches
 * and the placeholder texts for empty lists are copied. Integer font indexes become asset paths
 * through getFontName, and integer switches become booleans by testing for a value above zero.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Design;

public class DesignApiEntry {
    /**
     * Font table indexed by the number in each font field. Indexes 0 and 1 both name Raleway.otf,
     * and getFontName prefixes each name with "fonts/".
     */
    String[] apiFonts = {"Raleway.otf", "Raleway.otf", "Sansation.ttf", "Quicksand.otf",
            "Pacifico.ttf", "OpenSans.ttf", "AlexBrush.otf", "League.otf", "Exo.otf"};
    long id = 0;
    String colorBotones = "";
    String colorTitulo = "";
    String colorDescripcion = "";
    String colorFuenteBotones = "";
    String colorFuenteTitulo = "";
    String colorFuenteDescripcion = "";
    int fuenteBotones = 0;
    int fuenteCabecera = 0;
    int fuenteTitulo = 0;
    int fuenteDescripcion = 0;
    /**
     * The template number is passed to Design unchanged.
     */
    int plantilla = 0;
    String pathCabecera = "";
    String pathIcono = "";
    String pathFondo = "";
    String colorCabecera = "";
    String colorLetraCabecera = "";
    String colorFondo = "";
    String texturaFondo = "";
    boolean tiendaOnline = false;
    boolean webview = false;
    boolean productosPorFamilias = false;
    /**
     * Treated as a switch: any positive value enables custom form fields.
     */
    int campospersonalizadosformulario = 0;
    /**
     * These text fields have no default, so they stay null unless the record supplies them, and a
     * null is passed straight to Design.
     */
    String textoaccesoencuesta;
    String textoregistro;
    String textosincomentarios;
    String textosineventos;
    String textosinnoticias;
    String textosinpisos;
    String textosinproductos;
    String textosincupones;
    String textosinofertas;
    String textosinreservas;
    String textosinencuestas;
    String textosincitas;
    String textosincomentariospropios;
    String textosineventospropios;
    String textosinpedidos;
    String textosindirecciones;
    /**
     * Any positive value enables registration; 0 leaves it disabled.
     */
    int registroactivo = 0;

    public Design parseDesign() {
        Design mDesign = new Design();
        mDesign.setId(id);
        mDesign.setButtonsColor(colorBotones);
        mDesign.setTitleColor(colorTitulo);
        mDesign.setDescriptionColor(colorDescripcion);
        mDesign.setButtonFontColor(colorFuenteBotones);
        // The buttons font name is set again further down with the same value, so the result is
        // unaffected.
        mDesign.setButtonsFontName(getFontName(fuenteBotones));
        mDesign.setTitleFontColor(colorFuenteTitulo);
        mDesign.setDescriptionFontColor(colorFuenteDescripcion);
        mDesign.setHeaderColor(colorCabecera);
        mDesign.setHeaderFontColor(colorLetraCabecera);
        mDesign.setHeaderFontName(getFontName(fuenteCabecera));
        mDesign.setBackgroundColor(colorFondo);
        mDesign.setBackgroundTexture(texturaFondo);
        mDesign.setButtonsFontName(getFontName(fuenteBotones));
        mDesign.setTitleFontName(getFontName(fuenteTitulo));
        mDesign.setDescriptionFontName(getFontName(fuenteDescripcion));
        mDesign.setTemplate(plantilla);
        mDesign.setHasOnlineShop(tiendaOnline);
        mDesign.setWebView(webview);
        mDesign.setIconPath(pathIcono);
        mDesign.setHeaderPath(pathCabecera);
        mDesign.setBackgroundImagePath(pathFondo);
        mDesign.setHasProductsSortedByFamilies(productosPorFamilias);
        mDesign.setHasCustomFormFields(campospersonalizadosformulario > 0);
        mDesign.setSurveyAccessText(textoaccesoencuesta);
        mDesign.setRegistrationText(textoregistro);
        mDesign.setEmptyCommentsText(textosincomentarios);
        mDesign.setEmptyEventsText(textosineventos);
        mDesign.setEmptyNewsText(textosinnoticias);
        mDesign.setEmptyPropertiesText(textosinpisos);
        mDesign.setEmptyProductsText(textosinproductos);
        mDesign.setEmptyCouponsText(textosincupones);
        mDesign.setEmptyOffersText(textosinofertas);
        mDesign.setEmptyReservationsText(textosinreservas);
        mDesign.setEmptySurveysText(textosinencuestas);
        mDesign.setEmptyAppointmentsText(textosincitas);
        mDesign.setEmptyUserCommentsText(textosincomentariospropios);
        mDesign.setEmptySubscriptionsText(textosineventospropios);
        mDesign.setEmptyOrdersText(textosinpedidos);
        mDesign.setEmptyAddressesText(textosindirecciones);
        mDesign.setRegistrationEnabled(registroactivo > 0);
        return mDesign;
    }

    /**
     * An index below the table length picks that entry; for example, 3 gives
     * "fonts/Quicksand.otf". An index of 9 or more falls back to entry 0, giving
     * "fonts/Raleway.otf".
     */
    private String getFontName(int fontIndex) {
        if (apiFonts.length > fontIndex) {
            return "fonts/" + apiFonts[fontIndex];
        } else {
            return "fonts/" + apiFonts[0]; // se devuelve la fuente por defecto
        }
    }
}
