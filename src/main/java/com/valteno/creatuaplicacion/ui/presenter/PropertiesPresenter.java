/*
 * Loads and shows properties restricted by the user's stored property filter. Loading starts in
 * resume rather than onDataRequested, which does nothing, so every resume fetches the design and
 * then the properties. Properties are requested even when the design load fails, with a null
 * design. A non-empty result shows the recycler and hides the empty-case views; an empty result
 * shows the empty-case image, hides the recycler and takes the empty-case text from the design.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetProperties;

import java.util.List;

public class PropertiesPresenter extends Presenter<PropertiesPresenter.MVPView, PropertiesPresenter.Navigator> {

    public interface MVPView extends AbsMVPView {

        void showProperties(List<Property> properties);

        void showError(String error);

        void showNoInternetMessage();

        void showPropertiesUsingDesign(List<Property> properties, Design design);

        void hideEmptyCaseMessage();

        void hideEmptyCaseImage();

        void showEmptyCaseMessage(String message);

        void showEmptyCaseImage();

        void hideRecycler();

        void showRecycler();
    }

    public interface Navigator extends AbsNavigator {

        void navigateToPropertyDetail(Property property);
    }

    Context context;
    PropertyRepository propertyRepository;
    UserRepository userRepository;

    public PropertiesPresenter(Context context, PropertyRepository propertyRepository, UserRepository userRepository) {
        this.context = context;
        this.propertyRepository = propertyRepository;
        this.userRepository = userRepository;
    }

    public void resume() {
        // Runs on every resume, so returning to the screen always reloads both the design and the
        // property list.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestProperties(design);
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                // Properties are still requested without a design; an empty result will then show
                // no empty-case text.
                requestProperties(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
                requestProperties(null);
            }
        });
    }

    public void pause() { }

    public void destroy() { }

    public void initialize() { }

    public void onDataRequested() { }

    protected void requestProperties(final Design design) {
        // The filter is read for each request, so a filter changed elsewhere applies on the next
        // resume.
        PropertyFilter propertyFilter = userRepository.getPropertyFilter();
        propertyRepository.getProperties(propertyFilter, new GetProperties.Listener() {
            @Override
            public void onSuccess(List<Property> items) {
                // Empty-case views and the recycler are toggled as a pair in both branches, so
                // switching between empty and non-empty results leaves only one of them visible.
                if (items.size() != 0) {
                    view.hideEmptyCaseMessage();
                    view.hideEmptyCaseImage();
                    view.showRecycler();

                    if (design != null && design.hasHeaderColor()) {
                        view.showPropertiesUsingDesign(items, design);
                    } else {
                        view.showProperties(items);
                    }
                } else {
                    // design is null when it could not be loaded
                    if (design != null) {
                        // Without a design, the empty-case image is still shown and the recycler
                        // hidden, but no text is set.
                        view.showEmptyCaseMessage(design.getEmptyPropertiesText());
                    }
                    view.showEmptyCaseImage();
                    view.hideRecycler();
                }
            }

            @Override
            public void onError(Exception e) {
                // On failure, the empty-case views and the recycler keep whatever visibility the
                // last successful result set.
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    public void onPropertyClicked(Property property) {
        navigator.navigateToPropertyDetail(property);
    }
}
