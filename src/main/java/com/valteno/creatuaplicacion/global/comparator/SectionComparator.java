package com.valteno.creatuaplicacion.global.comparator;

import com.valteno.creatuaplicacion.global.model.Section;

import java.util.Comparator;

public class SectionComparator implements Comparator<Section> {

    /**
     * Compare two sections by their order attribute, in ascending order.
     * Null sections are placed after non-null ones.
     *
     * @param section        the first section to be compared
     * @param anotherSection the second section to be compared
     * @return 0 if both orders are equal, a negative value if the first section's order is lower
     * than the second one, and a positive value if it is greater
     */
    @Override
    public int compare(Section section, Section anotherSection) {
        if (section == null && anotherSection == null) return 0;
        else if (anotherSection == null) return -1;
        else if (section == null) return 1;

        // Boxing lets compareTo decide the sign instead of subtracting the orders, which could
        // overflow for extreme values; orders 3 and 5 give a negative result.
        return new Integer(section.getOrder()).compareTo(anotherSection.getOrder());
    }
}
