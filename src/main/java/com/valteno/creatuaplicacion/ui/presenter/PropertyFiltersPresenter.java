/*
 * Backs a property search filter screen. It fills the screen's choice lists, loads the saved
 * PropertyFilter and selects the matching entries, then edits that one filter object as the user
 * picks values. initialize must run first: it creates the extras arrays, swaps in the stored
 * filter and asks the repository for design colors, which tint the screen when that callback
 * succeeds. Category choices are kept in the filter as list positions, while prices, surfaces,
 * rooms and bathrooms are kept as values taken from the lists built below. Applying saves the
 * edited filter and closes with it; clearing saves a new empty filter instead.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import java.util.ArrayList;
import java.util.List;

/**
 * view and navigator are used here without being declared, so they are inherited from Presenter
 * along with the lifecycle methods overridden below.
 */
public class PropertyFiltersPresenter extends Presenter<PropertyFiltersPresenter.MVPView, PropertyFiltersPresenter.Navigator> {

    Context context;
    ResolveColor resolveColor;
    PropertyRepository propertyRepository;
    UserRepository userRepository;
    /**
     * Starts as an empty filter and is replaced by the stored one in initialize. It is the object
     * every event method mutates and onApplyFiltersClicked saves.
     */
    PropertyFilter filter = new PropertyFilter();

    List<String> certificateStatus = createCertificateStatusList();

    List<String> certificates = createCertificatesList();
    List<String> propertyTypes = createPropertyTypesList();
    List<String> propertyStatus = createPropertyStatusList();
    List<String> types = createTypesList();
    List<String> homeTypes = createHomeTypesList();
    /**
     * Prices, surfaces, bathrooms and rooms are stored in the filter as actual numbers, not
     * positions. They are mapped back to a spinner index in initialize.
     */
    List<Long> minPrices = createMinPricesList();
    /**
     * Eight values from 50000 to 400000 in steps of 50000, so index 2 means 150000. The minimum
     * list instead runs from 0 to 250000.
     */
    List<Long> maxPrices = createMaxPricesList();
    /**
     * Bathrooms run 1 to 3 and rooms 1 to 4, shown with a trailing "+". The same rooms list feeds
     * both the minimum and the maximum room spinner.
     */
    List<Integer> bathrooms = createBathroomsList();
    List<Integer> rooms = createRoomsList();
    /**
     * Minimum surfaces run 0 to 400 in steps of 20 (21 entries) and maximum surfaces 20 to 400 (20
     * entries). The same value therefore sits one index lower in the max list: 60 is index 3 for
     * min and 2 for max.
     */
    List<Integer> minSurfaces = createMinSurfacesList();
    List<Integer> maxSurfaces = createMaxSurfacesList();

    /**
     * Both stay null until initialize. Index i of each pairs with one has... flag of the filter,
     * in the fixed order used by initialize and onExtrasDialogAccepted, so the resource array
     * needs at least 17 entries in that order or the fixed indexes throw.
     */
    CharSequence[] extras;
    boolean[] checkedExtras;

    /**
     * Only stores collaborators. The context is used later to read the extras array and to format
     * price and surface labels.
     */
    public PropertyFiltersPresenter(Context context, UserRepository userRepository, PropertyRepository propertyRepository,
                                    ResolveColor resolveColor) {
        this.context = context;
        this.userRepository = userRepository;
        this.propertyRepository = propertyRepository;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {
        view.setUpToolbar();
        view.showToolbarTitle();
        // Built here rather than as a field initializer because field initializers run before the
        // constructor sets context. checkedExtras starts with one false flag per label.
        extras = createExtrasList();
        checkedExtras = new boolean[extras.length];

        // Each spinner gets the list that the matching event method later indexes, so list order
        // is what ties a position to a value.
        view.fillTypes(types);
        view.fillStatus(propertyStatus);
        view.fillHomeTypes(homeTypes);
        view.fillPropertyTypes(propertyTypes);
        view.fillCertificateStatus(certificateStatus);
        view.fillCertificates(certificates);
        view.fillPriceMinBox(mapToStringList(minPrices));
        view.fillPriceMaxBox(mapToStringList(maxPrices));
        view.fillNumberOfBathrooms(mapToRoomList(bathrooms));
        view.fillMinNumberOfRoomsBox(mapToRoomList(rooms));
        view.fillMaxNumberOfRoomsBox(mapToRoomList(rooms));
        view.fillSurfaceMinBox(mapToSurfaceList(minSurfaces));
        view.fillSurfaceMaxBox(mapToSurfaceList(maxSurfaces));

        // Colors are applied only if the repository calls onSuccess, at whatever point it does. On
        // error or no connection the screen keeps its default colors.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                // The button background color tints the labels and the clear button. The header
                // color, checked separately, tints the apply button, spinner arrows and toolbar.
                // Either color may be absent.
                if (design.hasButtonBackgroundColor()) {
                    view.tintAllLabels(resolveColor.resolveColor(design.getButtonsBackgroundColor()));
                    view.tintClearButton(resolveColor.resolveColor(design.getButtonsBackgroundColor()));
                }
                if (design.hasHeaderColor()) {
                    view.tintApplyButton(resolveColor.resolveColor(design.getHeaderColor()));
                    view.tintAllSpinnersArrow(resolveColor.resolveColor(design.getHeaderColor()));
                    view.tintToolbar(resolveColor.resolveColor(design.getHeaderColor()));
                }
            }

            @Override
            public void onError(Exception error) {
            }

            @Override
            public void onNoInternetAvailable() {
            }
        });

        // Replaces the field's empty filter with the stored one. Event methods from here on edit
        // this object, and nothing is saved until apply or clear.
        filter = userRepository.getPropertyFilter();
        // These categories are stored as positions and passed straight through. The business type
        // selects an entry in the spinner filled with types.
        view.selectOrderType(filter.getBusinessType());
        view.selectPropertyType(filter.getPropertyType());
        view.selectStatus(filter.getStatus());
        view.selectCertificateStatus(filter.getCertificateStatus());
        view.selectCertificateType(filter.getCertificateType());
        // The room counts are stored as their values ("1+" is 1) and mapped back to their index.
        for (int i = 0; i < rooms.size(); i++) {
            // Example: a stored minimum of 3 rooms matches at index 2. If a stored value is in no
            // list, no select call is made and that spinner keeps its current entry.
            if (rooms.get(i).intValue() == filter.getMinNumberOfRooms()) {
                view.selectMinNumRooms(i);
            }
            if (rooms.get(i).intValue() == filter.getMaxNumberOfRooms()) {
                view.selectMaxNumRooms(i);
            }
        }
        view.selectHomeType(filter.getHomeType());
        // The same value-to-index search is used for prices. A stored minimum of 100000 selects
        // index 2, while a stored maximum of 100000 selects index 1.
        for (int i = 0; i < minPrices.size(); i++) {
            if (minPrices.get(i).longValue() == filter.getMinPrice()) {
                view.selectMinPrice(i);
            }
        }
        for (int i = 0; i < maxPrices.size(); i++) {
            if (maxPrices.get(i).longValue() == filter.getMaxPrice()) {
                view.selectMaxPrice(i);
            }
        }
        for (int i = 0; i < minSurfaces.size(); i++) {
            if (minSurfaces.get(i).intValue() == filter.getMinSurface()) {
                view.selectMinSurface(i);
            }
        }

        // The stored maximum is searched in maxSurfaces, not minSurfaces, because the two lists
        // are offset by one entry.
        for (int i = 0; i < maxSurfaces.size(); i++) {
            if (maxSurfaces.get(i).intValue() == filter.getMaxSurface()) {
                view.selectMaxSurface(i);
            }
        }

        // A stored count of 2 bathrooms selects index 1.
        for (int i = 0; i < bathrooms.size(); i++) {
            if (bathrooms.get(i).intValue() == filter.getNumberOfBathrooms()) {
                view.selectNumBathrooms(i);
            }
        }

        // Rebuilds the checked flags from the filter's booleans. It also collects the labels of
        // the checked extras, in index order, for the summary shown by selectExtras.
        List<String> list = new ArrayList<String>();
        if (filter.hasElevator()) {
            list.add(extras[0].toString());
            checkedExtras[0] = true;
        }
        if (filter.hasStorageRoom()) {
            list.add(extras[1].toString());
            checkedExtras[1] = true;
        }
        if (filter.hasCommunityParking()) {
            list.add(extras[2].toString());
            checkedExtras[2] = true;
        }
        if (filter.hasPrivateParking()) {
            list.add(extras[3].toString());
            checkedExtras[3] = true;
        }
        if (filter.hasLaundry()) {
            list.add(extras[4].toString());
            checkedExtras[4] = true;
        }
        if (filter.hasHomeAppliances()) {
            list.add(extras[5].toString());
            checkedExtras[5] = true;
        }
        if (filter.hasFurniture()) {
            list.add(extras[6].toString());
            checkedExtras[6] = true;
        }
        if (filter.hasNoFurniture()) {
            list.add(extras[7].toString());
            checkedExtras[7] = true;
        }
        if (filter.hasHeating()) {
            list.add(extras[8].toString());
            checkedExtras[8] = true;
        }
        if (filter.hasCooling()) {
            list.add(extras[9].toString());
            checkedExtras[9] = true;
        }
        if (filter.hasCourtyard()) {
            list.add(extras[10].toString());
            checkedExtras[10] = true;
        }
        if (filter.hasBalcony()) {
            list.add(extras[11].toString());
            checkedExtras[11] = true;
        }
        if (filter.hasCommunityZone()) {
            list.add(extras[12].toString());
            checkedExtras[12] = true;
        }
        if (filter.hasTerrace()) {
            list.add(extras[13].toString());
            checkedExtras[13] = true;
        }
        if (filter.hasCommunityPool()) {
            list.add(extras[14].toString());
            checkedExtras[14] = true;
        }
        if (filter.hasPrivatePool()) {
            list.add(extras[15].toString());
            checkedExtras[15] = true;
        }
        if (filter.hasGarden()) {
            list.add(extras[16].toString());
            checkedExtras[16] = true;
        }
        // The checkedExtras array passed here is the same one onExtraItemClicked updates and
        // onExtrasDialogAccepted reads.
        view.fillExtras(extras, checkedExtras);
        view.selectExtras(list);

        // Province and locality are free text. They are shown as stored and written back on every
        // text change.
        view.fillProvince(filter.getProvince());
        view.fillLocality(filter.getLocality());
    }

    /**
     * Saves the filter as edited since initialize and hands the same object back through the
     * navigator.
     */
    public void onApplyFiltersClicked() {
        userRepository.setPropertyFilter(filter);

        navigator.closeAndReturnSuccess(filter);
    }

    public void onClearFiltersClicked() {
        // Saves a new empty filter held in a local variable, leaving the filter field untouched.
        // The screen then closes after 200 ms without returning a filter.
        PropertyFilter filter = new PropertyFilter();
        userRepository.setPropertyFilter(filter);
        navigator.closeAfter(200);
    }

//         ****************************************************************************************
//         ***********************                EVENTS                 ******************************
//         ****************************************************************************************

    public void onPriceMinSelected(int position) {
        // The position indexes the same list that built the spinner labels, so the filter stores
        // the value itself: position 3 stores 150000.
        filter.setMinPrice(minPrices.get(position));
    }

    public void onPriceMaxSelected(int position) {
        // Position 0 here stores 50000, because the maximum list has no 0 entry.
        filter.setMaxPrice(maxPrices.get(position));
    }

    public void onNumberOfBathroomsSelected(int position) {
        // Position 0 stores 1 bathroom.
        filter.setNumberOfBathrooms(bathrooms.get(position));
    }

    /**
     * Nothing happens on resume, pause or destroy, so edits that were never applied exist only in
     * the filter field.
     */
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }

//         ****************************************************************************************
//         ***********************                AUX                 ******************************
//         ****************************************************************************************

    protected List<String> createCertificatesList() {
        List<String> certificates = new ArrayList<>();
        certificates.add("Todos");
        certificates.add("Clase A");
        certificates.add("Clase B");
        certificates.add("Clase C");
        certificates.add("Clase D");
        certificates.add("Clase E");
        certificates.add("Clase F");
        return certificates;
    }

    protected List<String> createCertificateStatusList() {
        // onCertificateStatusSelected stores positions 0 to 3 of this list.
        List<String> certificateStatus = new ArrayList<>();
        certificateStatus.add("Todos");
        certificateStatus.add("Si");
        certificateStatus.add("No");
        certificateStatus.add("En trámite");
        return certificateStatus;
    }

    private List<String> createPropertyTypesList() {
        // Eight entries stored by position through onPropertyTypeSelected.
        List<String> propertyTypes = new ArrayList<>();
        propertyTypes.add("Todos");
        propertyTypes.add("Vivienda");
        propertyTypes.add("Obra nueva");
        propertyTypes.add("Garaje");
        propertyTypes.add("Terrenos");
        propertyTypes.add("Locales");
        propertyTypes.add("Oficinas");
        propertyTypes.add("Trastero");
        return propertyTypes;
    }

    private List<String> createPropertyStatusList() {
        // Six entries stored by position through onStatusSelected.
        List<String> status = new ArrayList<>();
        status.add("Todos");
        status.add("Casi nuevo");
        status.add("Muy bien");
        status.add("Bien");
        status.add("A reformar");
        status.add("Reformado");
        return status;
    }

    private List<String> createTypesList() {
        // Six entries whose position becomes the business type.
        List<String> types = new ArrayList<>();
        types.add("Todos");
        types.add("Venta");
        types.add("Alquiler");
        types.add("Alquiler opc. a compra");
        types.add("Alquiler vacacional");
        types.add("Compartir");
        return types;
    }

    private List<String> createHomeTypesList() {
        // Fourteen entries stored by position through onHomeTypeSelected.
        List<String> types = new ArrayList<>();
        types.add("Todos");
        types.add("Piso");
        types.add("Apartamento");
        types.add("Casa-Chalet");
        types.add("Casa adosada");
        types.add("Atico");
        types.add("Duplex");
        types.add("Loft");
        types.add("Finca Rustica");
        types.add("Vivienda para vacaciones");
        types.add("Multipropiedad");
        types.add("Casa con dominio");
        types.add("Planta baja");
        types.add("Estudio");
        return types;
    }

    private CharSequence[] createExtrasList() {
        // Reads the array from resources on each call; initialize calls it once.
        return context.getResources().getStringArray(R.array.extras);
    }

    protected List<Integer> createBathroomsList() {
        List<Integer> list = new ArrayList<>();
        // Values 1, 2 and 3. There is no zero entry, so a stored count of 0 matches no position.
        for (int i = 1; i <= 3; i++) {
            list.add(i);
        }
        return list;
    }

    protected List<Integer> createRoomsList() {
        List<Integer> list = new ArrayList<>();
        // Values 1 to 4, shared by both room bounds.
        for (int i = 1; i <= 4; i++) {
            list.add(i);
        }
        return list;
    }

    protected List<Long> createMinPricesList() {
        // Six values from 0 to 250000 in steps of 50000, with 0 as the lowest minimum.
        List<Long> prices = new ArrayList<>();
        prices.add((long) 0);
        prices.add((long) 50000);
        prices.add((long) 100000);
        prices.add((long) 150000);
        prices.add((long) 200000);
        prices.add((long) 250000);
        return prices;
    }

    protected List<Integer> createMinSurfacesList() {
        List<Integer> surfaces = new ArrayList<>();
        // i runs 0, 20, ..., 400, giving 21 entries.
        for (int i = 0; i <= 400; i += 20) {
            surfaces.add(i);
        }
        return surfaces;
    }

    protected List<Integer> createMaxSurfacesList() {
        List<Integer> surfaces = new ArrayList<>();
        // Starts at 20 and ends at 400, giving 20 entries.
        for (int i = 20; i <= 400; i += 20) {
            surfaces.add(i);
        }
        return surfaces;
    }

    protected List<Long> createMaxPricesList() {
        List<Long> prices = new ArrayList<>();
        prices.add((long) 50000);
        prices.add((long) 100000);
        prices.add((long) 150000);
        prices.add((long) 200000);
        prices.add((long) 250000);
        prices.add((long) 300000);
        prices.add((long) 350000);
        prices.add((long) 400000);
        return prices;
    }

    /**
     * Turns each count into a label by appending "+", so 2 becomes "2+". Labels keep the order of
     * the values, which keeps positions aligned.
     */
    protected List<String> mapToRoomList(List<Integer> list) {
        List<String> newList = new ArrayList<>();
        for (int i : list) {
            newList.add(String.format("%d", i).concat("+"));
        }
        return newList;
    }

    protected List<String> mapToSurfaceList(List<Integer> list) {
        List<String> newList = new ArrayList<>();
        for (int i : list) {
            // Formats each value with the sq_meters_param resource, producing one label per value
            // in the same order.
            newList.add(context.getString(R.string.sq_meters_param, i));
        }
        return newList;
    }

    @NonNull
    private List<String> mapToStringList(List<Long> list) {
        List<String> newList = new ArrayList<>();
        for (long l : list) {
            // Each price is passed as a long to the euro_param_l resource, producing one label per
            // price in list order.
            newList.add(context.getString(R.string.euro_param_l, l));
        }
        return newList;
    }

    public void onCertificateSelected(int position) {
        filter.setCertificateType(position);
    }

    public void onRootViewClicked() {
        // Only hides the keyboard; the filter is unchanged.
        view.hideSoftKeyboard();
    }

    public void onProvinceTextChanged(String province) {
        // Called on each text change, so the filter holds the latest text.
        filter.setProvince(province);
    }

    public void onLocalityTextChanged(String locality) {
        filter.setLocality(locality);
    }

    public void onSurfaceMinSelected(int position) {
        // The position is looked up in minSurfaces, so position 3 stores 60.
        filter.setMinSurface(minSurfaces.get(position));
    }

    public void onSurfaceMaxSelected(int position) {
        // The position is looked up in maxSurfaces, where position 3 is 80.
        filter.setMaxSurface(maxSurfaces.get(position));
    }

    public void onHomeTypeSelected(int position) {
        filter.setHomeType(position);
    }

    public void onMinNumberOfRoomsSelected(int position) {
        // Both room spinners index the same rooms list, so position 0 stores 1 for either bound.
        filter.setMinNumberOfRooms(rooms.get(position));
    }

    public void onMaxNumberOfRoomsSelected(int position) {
        filter.setMaxNumberOfRooms(rooms.get(position));
    }

    public void onPropertyTypeSelected(int position) {
        filter.setPropertyType(position);
    }

    public void onTypeSelected(int position) {
        // The "types" spinner (sale, rent, ...) is stored as the filter's business type.
        filter.setBusinessType(position);
    }

    public void onCertificateStatusSelected(int position) {
        filter.setCertificateStatus(position);
    }

    public void onStatusSelected(int position) {
        filter.setStatus(position);
    }

    public void onExtrasClicked() {
        // Only opens the dialog. Flags change through onExtraItemClicked.
        view.showExtras();
    }

    public void onExtraItemClicked(int which, boolean isChecked) {
        // Updates only the checked flag, so the filter's booleans change when
        // onExtrasDialogAccepted runs. A toggle stays in checkedExtras even if that never happens.
        // This needs initialize to have created the array, and which must lie within its bounds.
        checkedExtras[which] = isChecked;
    }

    public void onExtrasDialogAccepted() {
        // Writes every flag back to the filter as true or false, so unchecking clears a previously
        // set extra. The labels of the checked extras go to selectExtras in index order.
        ArrayList<String> list = new ArrayList<String>();

        if (checkedExtras[0]) {
            list.add(extras[0].toString());
            filter.setHasElevator(true);
        } else filter.setHasElevator(false);
        if (checkedExtras[1]) {
            list.add(extras[1].toString());
            filter.setHasStorageRoom(true);
        } else filter.setHasStorageRoom(false);
        if (checkedExtras[2]) {
            list.add(extras[2].toString());
            filter.setHasCommunityParking(true);
        } else filter.setHasCommunityParking(false);
        if (checkedExtras[3]) {
            list.add(extras[3].toString());
            filter.setHasPrivateParking(true);
        } else filter.setHasPrivateParking(false);
        if (checkedExtras[4]) {
            list.add(extras[4].toString());
            filter.setHasLaundry(true);
        } else filter.setHasLaundry(false);
        if (checkedExtras[5]) {
            list.add(extras[5].toString());
            filter.setHasHomeAppliances(true);
        } else filter.setHasHomeAppliances(false);
        if (checkedExtras[6]) {
            list.add(extras[6].toString());
            filter.setHasFurniture(true);
        } else filter.setHasFurniture(false);
        if (checkedExtras[7]) {
            list.add(extras[7].toString());
            filter.setHasNoFurniture(true);
        } else filter.setHasNoFurniture(false);
        if (checkedExtras[8]) {
            list.add(extras[8].toString());
            filter.setHasHeating(true);
        } else filter.setHasHeating(false);
        if (checkedExtras[9]) {
            list.add(extras[9].toString());
            filter.setHasCooling(true);
        } else filter.setHasCooling(false);
        if (checkedExtras[10]) {
            list.add(extras[10].toString());
            filter.setHasCourtyard(true);
        } else filter.setHasCourtyard(false);
        if (checkedExtras[11]) {
            list.add(extras[11].toString());
            filter.setHasBalcony(true);
        } else filter.setHasBalcony(false);
        if (checkedExtras[12]) {
            list.add(extras[12].toString());
            filter.setHasCommunityZone(true);
        } else filter.setHasCommunityZone(false);
        if (checkedExtras[13]) {
            list.add(extras[13].toString());
            filter.setHasTerrace(true);
        } else filter.setHasTerrace(false);
        if (checkedExtras[14]) {
            list.add(extras[14].toString());
            filter.setHasCommunityPool(true);
        } else filter.setHasCommunityPool(false);
        if (checkedExtras[15]) {
            list.add(extras[15].toString());
            filter.setHasPrivatePool(true);
        } else filter.setHasPrivatePool(false);
        if (checkedExtras[16]) {
            list.add(extras[16].toString());
            filter.setHasGarden(true);
        } else filter.setHasGarden(false);
        view.selectExtras(list);
    }

    /**
     * Screen operations the presenter drives: filling choice lists, selecting positions, showing
     * text and extras, and tinting with design colors.
     */
    public interface MVPView extends AbsMVPView {
//         ****************************************************************************************
//         ***********************                FILL VIEW                 ******************************
//         ****************************************************************************************

        void fillTypes(List<String> types);

        void fillStatus(List<String> status);

        void fillHomeTypes(List<String> homeTypes);

        void fillCertificates(List<String> certificates);

        void fillCertificateStatus(List<String> certificateStatus);

        void fillPropertyTypes(List<String> propertyTypes);

        void fillPriceMinBox(List<String> priceMinBox);

        void fillPriceMaxBox(List<String> priceMaxBox);

        void fillNumberOfBathrooms(List<String> list);

        void fillMinNumberOfRoomsBox(List<String> minNumRoomsBox);

        void fillMaxNumberOfRoomsBox(List<String> maxNumRoomsBox);

        void fillSurfaceMinBox(List<String> surfaceMinBox);

        void fillSurfaceMaxBox(List<String> surfaceMaxBox);

//         ****************************************************************************************
//         ***********************                SELECT ITEMS               ******************************
//         ****************************************************************************************

        void selectOrderType(int position);

        void selectPropertyType(int position);

        void selectStatus(int position);

        void selectCertificateStatus(int position);

        void selectCertificateType(int position);

        void selectMinNumRooms(int position);

        void selectMaxNumRooms(int position);

        void selectMinSurface(int position);

        void selectMaxSurface(int position);

        void selectMinPrice(int position);

        void selectMaxPrice(int position);

        void selectHomeType(int position);

        void selectNumBathrooms(int position);

//         ****************************************************************************************
//         ***********************                VIEW                 ******************************
//         ****************************************************************************************

        void setUpToolbar();

        void showToolbarTitle();

        void fillProvince(String province);

        void fillLocality(String locality);

        void hideSoftKeyboard();

        void showExtras();

        void selectExtras(List<String> extras);

        /**
         * Receives the extras labels together with the presenter's own checkedExtras array.
         */
        void fillExtras(CharSequence[] extras, boolean[] checkedExtras);

//         ****************************************************************************************
//         ***********************                COLOR                *******************************
//         ****************************************************************************************

        void tintAllLabels(int color);

        void tintClearButton(int color);

        void tintApplyButton(int color);

        void tintAllSpinnersArrow(int color);

        void tintToolbar(int color);
    }
    /**
     * closeAndReturnSuccess hands back the applied filter. closeAfter closes after the given delay
     * in milliseconds, which clearing uses with 200.
     */
    public interface Navigator extends AbsNavigator {

        void closeAndReturnSuccess(PropertyFilter propertyFilter);

        void closeAfter(long millis);
    }

}
