/*
 * Sorts sections into a new list using SectionComparator or a comparator the caller supplies, so
 * the list passed in keeps its order. The result is an ArrayList and can be modified.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.comparator.SectionComparator;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.usecase.SortSections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortSectionsImpl implements SortSections {
    @Override
    public List<Section> sort(List<Section> sections) {
        List<Section> copyOfSections = new ArrayList<>(sections);
        Collections.sort(copyOfSections, new SectionComparator());
        return copyOfSections;
    }

    @Override
    public List<Section> sort(List<Section> sections, Comparator comparator) {
        // A null comparator makes Collections.sort use natural ordering, which needs Section to be
        // Comparable.
        List<Section> copyOfSections = new ArrayList<>(sections);
        Collections.sort(copyOfSections, comparator);
        return copyOfSections;
    }
}
