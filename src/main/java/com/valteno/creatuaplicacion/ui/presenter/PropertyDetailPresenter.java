/*
 * Presenter for a property detail screen, driven by calls from its view. initialize() asks the
 * user repository for the design, which sets the tint colours and fonts, and for the company,
 * which is kept for the contact dialog. onExtrasReceived() reads a property id from the intent,
 * loads that property and pushes its formatted fields to the view. The click handlers then act on
 * whatever property and company have arrived by then. onSdkVersionReceived() has to run before the
 * property arrives, because the stored version picks how HTML descriptions are shown.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.domain.GetColorComponent;
import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.util.StringUtil;
import com.valteno.creatuaplicacion.repository.PropertyRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetPropertyById;

import java.util.ArrayList;
import java.util.List;

public class PropertyDetailPresenter extends Presenter<PropertyDetailPresenter.MVPView, PropertyDetailPresenter.Navigator> {

  public interface MVPView extends AbsMVPView {
    void showPropertyName(String name);
    void showPrice(String price);
    void showDescription(String description);
    void showDescriptionAsHtml(String html);
    void showDescriptionAsHtmlNougat(String html);
    void showCertificateStatus(String status);
    void showNumRooms(String numRooms);
    void showNumBathrooms(String numBathrooms);
    void showPropertySize(String propertySize);
    void hideNumRooms();
    void hideNumBathrooms();
    void loadPropertyImage(String imageUrl, int width, int height);
    void showExtras(String extras);
    void hidePropertySize();
    void showError(String message);
    void showNoInternetMessage();
    void tintToolbar(int color);
    void tintTextStripe(int color);
    void tintCertificate(int r, int g, int b, int alpha);
    void tintCertificateStatus(int r, int g, int b, int alpha);
    void tintCallButton(int color);
    void tintContactButton(int color);
    void updateTitleFont(String fontName);
    void updatePriceFont(String fontName);
    void updateDescriptionFontName(String fontName);
    void updateDescriptionFontColor(int color);
    void showContactDialog(String email);
  }

  public interface Navigator extends AbsNavigator {
    void navigateToDial(String phoneNumber);
    void navigateToImageScreen(ArrayList<String> imageUrls, int position);
  }

  /**
   * Starts as an empty Property rather than null, so clicks before the load finishes hit the
   * emptiness checks in the handlers instead of a null reference. The loaded property replaces it
   * in onSuccess.
   */
  Property property = new Property();
  /**
   * Same placeholder idea as property: until getCompany succeeds, hasEmail() decides on an empty
   * Company, so the contact dialog stays closed.
   */
  Company company = new Company();
  Context context;
  PropertyRepository propertyRepository;
  UserRepository userRepository;
  ResolveColor resolveColor;
  GetColorComponent getColorComponent;
  /**
   * Stays 0 until onSdkVersionReceived sets it. While it is 0 the Nougat HTML branch is never
   * taken and the older HTML path is used.
   */
  int sdkVersion;

  public PropertyDetailPresenter(Context context,
                                 PropertyRepository propertyRepository,
                                 UserRepository userRepository,
                                 ResolveColor resolveColor,
                                 GetColorComponent getColorComponent) {
    this.context = context;
    this.propertyRepository = propertyRepository;
    this.userRepository = userRepository;
    this.resolveColor = resolveColor;
    this.getColorComponent = getColorComponent;
  }

  @Override
  public void resume() {
    // no action here
  }

  @Override
  public void pause() {
    // no action here
  }

  @Override
  public void initialize() {
    // Each design attribute is applied only when the design reports having it, so missing values
    // leave the view's own defaults in place.
    userRepository.getDesign(new GetDesign.Listener() {
      @Override
      public void onSuccess(Design design) {
        if (design.hasHeaderColor()) {
          int headerColor = resolveColor.resolveColor(design.getHeaderColor());
          view.tintToolbar(headerColor);
          view.tintTextStripe(headerColor);
          // Lightens every channel by 20, capped at 255 so it stays a valid component. For
          // example, channels 100/200/250 become 120/220/255. The certificate background gets
          // alpha 50 and its status text alpha 80, both from this lighter colour.
          int r = Math.min(255, getColorComponent.getR(headerColor) + 20);
          int g = Math.min(255, getColorComponent.getG(headerColor) + 20);
          int b = Math.min(255, getColorComponent.getB(headerColor) + 20);
          view.tintCertificate(r, g, b, 50);
          view.tintCertificateStatus(r, g, b, 80);
          view.tintCallButton(headerColor);
          view.tintContactButton(headerColor);
        }

        if (design.hasDescriptionFontColor()) {
          int descriptionFontColor = resolveColor.resolveColor(design.getDescriptionFontColor());
          view.updateDescriptionFontColor(descriptionFontColor);
        }

        if (design.hasDescriptionFontName()) {
          view.updateDescriptionFontName(design.getDescriptionFontName());
        }

        if (design.hasTitleFontName()) {
          // The price shares the title font; there is no separate price font in the design.
          view.updateTitleFont(design.getTitleFontName());
          view.updatePriceFont(design.getTitleFontName());
        }
      }

      @Override
      public void onError(Exception e) {
        view.showError(e.getMessage());
      }

      @Override
      public void onNoInternetAvailable() {
        view.showNoInternetMessage();
      }
    });

    userRepository.getCompany(new GetCompany.Listener() {
      @Override
      public void onSuccess(Company company) {
        // Only a successful load replaces the placeholder company, and onContactClicked reads it
        // from then on.
        PropertyDetailPresenter.this.company = company;
      }

      @Override
      public void onError(Exception e) {
        view.showError(e.getMessage());
      }

      @Override
      public void onNoInternetAvailable() {
        view.showNoInternetMessage();
      }
    });
  }

  public void onCallClicked() {
    // A null or empty telephone, including the placeholder property's, ends the call without
    // navigating.
    if (property.getTelephone() == null || property.getTelephone().equals("")) return;

    navigator.navigateToDial(property.getTelephone());
  }

  public void onContactClicked() {
    // With no email nothing happens, so the contact button does nothing silently.
    if (company.hasEmail()) {
      view.showContactDialog(company.getEmail());
    }
  }

  public void onExtrasReceived(Intent intent) {
    if (intent == null) return;
    // Without the propertyId extra no load starts and the screen keeps its initial content.
    if (!intent.hasExtra("propertyId")) return;

    long propertyId = intent.getLongExtra("propertyId", 0);
    propertyRepository.getPropertyById(propertyId, new GetPropertyById.Listener() {
      @Override
      public void onSuccess(Property property) {
        // Stored so that later call and image clicks use the loaded property.
        PropertyDetailPresenter.this.property = property;
        if (property.hasTitle()) {
          view.showPropertyName(property.getTitle());
        }

        // HTML descriptions use the Nougat path only when the reported version is at least API 24.
        // Otherwise they use the older HTML path, and plain descriptions are shown as text. A
        // property with no description shows none of the three.
        if (property.hasDescription() && property.containsHtmlInDescription() && sdkVersion >= Build.VERSION_CODES.N) {
            view.showDescriptionAsHtmlNougat(property.getDescription());
        } else if (property.hasDescription() && property.containsHtmlInDescription()) {
            view.showDescriptionAsHtml(property.getDescription());
        } else if (property.hasDescription()) {
          view.showDescription(property.getDescription());
        }

        // The formatted price is placed into the localized currency template resource.
        String price = context.getString(R.string.euro_inv_param, property.getFormattedPrice());
        view.showPrice(price);

        // Active takes priority over pending. An active certificate shows its class, for example
        // "Clase A"; any other case falls through to "No dispone".
        if (property.hasActiveCertificate()) {
          view.showCertificateStatus(String.format("Clase %s", property.getCertificate()));
        } else if (property.hasPendingCertificate()) {
          view.showCertificateStatus("En trámite");
        } else {
          view.showCertificateStatus("No dispone");
        }

        // A count of 0 hides the field. Otherwise the plural resource picks the word form for the
        // count, so 1 and 3 can get different words, and the count is put in front of it.
        if (property.getNumberOfRooms() == 0) {
          view.hideNumRooms();
        } else {
          String roomWord = context.getResources().getQuantityString(R.plurals.numberOfRooms, property.getNumberOfRooms(), property.getNumberOfRooms());
          view.showNumRooms(String.format("%s "+ roomWord, property.getNumberOfRooms()));
        }

        // Same hide-or-pluralize rule as rooms, using the bathroom plural resource.
        if (property.getNumberOfBathrooms() == 0) {
          view.hideNumBathrooms();
        } else {
          String bathroomWord = context.getResources().getQuantityString(R.plurals.numberOfBathrooms, property.getNumberOfBathrooms(), property.getNumberOfBathrooms());
          view.showNumBathrooms(String.format("%s " + bathroomWord, property.getNumberOfBathrooms()));
        }

        // A surface of 0 hides the size; any other value fills the square-metres template.
        if (property.getSurface() == 0) {
          view.hidePropertySize();
        } else {
          view.showPropertySize(context.getString(R.string.sq_meters_param, property.getSurface()));
        }

        if (property.hasImage() && property.hasImageDimensions()) {
          // Images wider than 900px are loaded at half their size
          boolean halveDimensions = property.getWidth() > 900;
          // For example, a 1200x800 image is requested at 600x400. A width of exactly 900 is not
          // halved, and integer division drops odd halves, so 1001 becomes 500.
          int width = halveDimensions ? (property.getWidth() / 2) : property.getWidth();
          int height = halveDimensions ? (property.getHeight() / 2) : property.getHeight();
          view.loadPropertyImage(property.getRemoteUrl(), width, height);
        } else if (property.hasImage()) {
          view.loadPropertyImage(property.getRemoteUrl(), property.getWidth(), property.getHeight());
        }

        List<String> extras = new ArrayList<>();
        // Each feature flag maps to a fixed index of this array (0 for elevator through 16 for
        // garden). The array needs at least 17 entries in that order, or a set flag past its end
        // throws ArrayIndexOutOfBoundsException. Extras are listed in this index order, not in any
        // order from the property.
        String[] extrasResources = context.getResources().getStringArray(R.array.extras);
        if (property.hasElevator()) {
          extras.add(extrasResources[0]);
        }

        if (property.hasStorageRoom()) {
          extras.add(extrasResources[1]);
        }

        if (property.hasCommunityParking()) {
          extras.add(extrasResources[2]);
        }

        if (property.hasPrivateParking()) {
          extras.add(extrasResources[3]);
        }

        if (property.hasLaundry()) {
          extras.add(extrasResources[4]);
        }

        if (property.hasHomeAppliances()) {
          extras.add(extrasResources[5]);
        }

        if (property.hasFurniture()) {
          extras.add(extrasResources[6]);
        }

        if (property.hasNoFurniture()) {
          extras.add(extrasResources[7]);
        }

        if (property.hasHeating()) {
          extras.add(extrasResources[8]);
        }

        if (property.hasCooling()) {
          extras.add(extrasResources[9]);
        }

        if (property.hasCourtyard()) {
          extras.add(extrasResources[10]);
        }

        if (property.hasBalcony()) {
          extras.add(extrasResources[11]);
        }

        if (property.hasCommunityZone()) {
          extras.add(extrasResources[12]);
        }

        if (property.hasTerrace()) {
          extras.add(extrasResources[13]);
        }

        if (property.hasCommunityPool()) {
          extras.add(extrasResources[14]);
        }

        if (property.hasPrivatePool()) {
          extras.add(extrasResources[15]);
        }

        if (property.hasGarden()) {
          extras.add(extrasResources[16]);
        }

        // Labels are joined with ", ". With no flags set the joined list is empty.
        view.showExtras(StringUtil.join(", ", extras));
      }

      @Override
      public void onError(Exception e) {
        // Load failures show the exception message, and the placeholder property stays in use.
        view.showError(e.getMessage());
      }

      @Override
      public void onNoInternetAvailable() {
        view.showNoInternetMessage();
      }
    });
  }

  public void onSdkVersionReceived(int sdkVersion) {
    // Only stored here; it is read when a loaded property's description is displayed.
    this.sdkVersion = sdkVersion;
  }

  public void onImageClicked(int index) {
    if (property == null) return;
    // Only one image URL exists per property, so without it there is nothing to open.
    if (!property.hasImage()) return;

    String propertyImageUrl = property.getRemoteUrl();
    ArrayList<String> urls = new ArrayList<>();
    urls.add(propertyImageUrl);
    // The list always holds a single URL, yet the clicked index is passed through unchanged as the
    // starting position.
    navigator.navigateToImageScreen(urls, index);
  }

  @Override
  public void destroy() {
    // no action here
  }
}
