/*
 * Sorts a list of sections either in a default order or by a caller-supplied comparator.
 */
package com.valteno.creatuaplicacion.usecase;

import com.valteno.creatuaplicacion.global.model.Section;

import java.util.Comparator;
import java.util.List;

public interface SortSections {

    List<Section> sort(List<Section> sections);

    List<Section> sort(List<Section> sections, Comparator comparator);

}
