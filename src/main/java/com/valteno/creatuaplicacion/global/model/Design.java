/*
 * Holds the visual and content settings of one app: colours, fonts, template number, images, the
 * section list, provinces and the texts shown when a list is empty. Colour getters pass raw values
 * through getValidColor, so callers get a "#"-prefixed string, while the has* checks test the raw
 * fields. Section queries go through isSectionActive, which scans getSections for a matching id.
 * Image URLs are built from BuildConfig.IMAGES_ROOT_URL and the design id rather than from the
 * stored path fields, which only feed the has* checks.
 */
package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.BuildConfig;
import java.util.ArrayList;
import java.util.List;

public class Design{
	long id;
	String companyName;
	String buttonsColor;
	String titleColor;
	String descriptionColor;
	String buttonFontColor;
	String titleFontColor;
	String descriptionFontColor;
	int template;
	String iconPath;

	String headerPath;
	String headerColor;
	String headerFontColor;
	String headerFontName;

	String backgroundColor;
	String backgroundTexture;

	List<Section> sections;
	long userId;

	String backgroundImagePath;

	String buttonsFontName;
	String titleFontName;
	String descriptionFontName;

	boolean hasProductsSortedByFamilies;
	String companyBookingsEmail;
	String companyReservationsEmail;
	boolean hasWebView;
	String registrationText;
	boolean hasCustomFormFields;
	boolean hasOnlineShop;
	List<Province> provinces;
	/**
	 * Registration is on unless something turns it off through setRegistrationEnabled.
	 */
	boolean registrationEnabled = true;

	String emptyCommentsText;
	String emptyEventsText;
	String emptyPropertiesText;
	String emptyProductsText;
	String emptyOffersText;
	String emptyCouponsText;
	String emptyReservationsText;
	String emptyUserCommentsText;
	String emptySurveysText;
	String emptyAppointmentsText;
	String emptySubscriptionsText;
	String emptyOrdersText;
	String emptyAddressesText;
	String emptyNewsText;
	String surveyAccessText;
	/**
	 * Template value a Design holds when none has been set, because an int field defaults to 0;
	 * hasTemplate compares against it.
	 */
	public static final int EMPTY_TEMPLATE = 0;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getButtonsBackgroundColor() {
		return getValidColor(buttonsColor);
	}

	public void setButtonsColor(String buttonsColor) {
		this.buttonsColor = buttonsColor;
	}

	public String getTitleColor() {
		return getValidColor(titleColor);
	}

	public void setTitleColor(String titleColor) {
		this.titleColor = titleColor;
	}

	public String getDescriptionColor() {
		return getValidColor(descriptionColor);
	}

	public void setDescriptionColor(String descriptionColor) {
		this.descriptionColor = descriptionColor;
	}

	public String getButtonTextColor() {
		return getValidColor(buttonFontColor);
	}

	public void setButtonFontColor(String buttonFontColor) {
		this.buttonFontColor = buttonFontColor;
	}

	public String getTitleFontColor() {
		return getValidColor(titleFontColor);
	}

	public void setTitleFontColor(String titleFontColor) {
		this.titleFontColor = titleFontColor;
	}

	public String getDescriptionFontColor() {
		return getValidColor(descriptionFontColor);
	}

	public void setDescriptionFontColor(String descriptionFontColor) {
		this.descriptionFontColor = descriptionFontColor;
	}

	public int getTemplate() {
		return template;
	}

	public void setTemplate(int template) {
		this.template = template;
	}

	public String getIconPath() {
		return iconPath;
	}

	/**
	 * Builds the icon URL from the images root and this design's id, e.g. id 12 gives
	 * IMAGES_ROOT_URL followed by "get-image-icono/12/"; iconPath is not part of it.
	 */
	public String getIconUrl() {
		return String.format("%sget-image-icono/%d/", BuildConfig.IMAGES_ROOT_URL, id);
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public String getHeaderPath() {
		return headerPath;
	}

	public void setHeaderPath(String headerPath) {
		this.headerPath = headerPath;
	}

	public String getHeaderColor() {
		return getValidColor(headerColor);
	}

	/**
	 * Normalises a colour to "#" form: a value without "#" gets one, and three-digit short forms
	 * are expanded by doubling each digit. A six-digit value such as "1A2B3C" becomes "#1A2B3C"
	 * unchanged apart from the prefix. Null gives "", so callers can tell "no colour" from a real
	 * value. The result is trimmed after the prefix is added.
	 */
	public String getValidColor(String color){
		if(color != null){
			boolean isHex = color.startsWith("#");
			String computedColor = isHex ? color : String.format("#%s", color);

			//'F0A' -> '#FF00AA'
			if(color.length() == 3 && !isHex) {
				computedColor = String.format("#%1$s%1$s%2$s%2$s%3$s%3$s", color.charAt(0), color.charAt(1), color.charAt(2));
			}

			//'#F0A' -> '#FF00AA'
			if(color.length() == 4 && isHex){
				computedColor = String.format("#%1$s%1$s%2$s%2$s%3$s%3$s", color.charAt(1), color.charAt(2), color.charAt(3));
			}

			return computedColor.trim();
		}
		return "";
	}

	public boolean hasHeaderColor(){
		return headerColor != null && headerColor.length() > 1;
	}

	public boolean hasHeaderFontColor(){
		return headerFontColor != null && headerFontColor.length() > 0;
	}

	public boolean hasTitleColor(){ return titleColor != null && titleColor.length() > 0; }

	public void setHeaderColor(String headerColor) {
		this.headerColor = headerColor;
	}

	public String getHeaderFontName(){
		return headerFontName;
	}

	public boolean hasHeaderFontName(){ return headerFontName != null && headerFontName.length() > 0; }

	public void setHeaderFontName(String headerFontName) { this.headerFontName = headerFontName; }

	public String getBackgroundColor() {
		return getValidColor(backgroundColor);
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public boolean hasBackgroundColor() { return backgroundColor != null && backgroundColor.length() > 0; }

	public String getBackgroundTexture() {
		return backgroundTexture;
	}

	public void setBackgroundTexture(String backgroundTexture) {
		this.backgroundTexture = backgroundTexture;
	}

	/**
	 * Creates and stores the list on first access, so callers may add to the returned list and the
	 * loops below never see null.
	 */
	public List<Section> getSections() {
		if(sections == null){
			sections = new ArrayList<>();
		}
		return sections;
	}

	public void setSections(List<Section> sections) {
		this.sections = sections;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getHeaderFontColor() {
		return getValidColor(headerFontColor);
	}

	public void setHeaderFontColor(String headerFontColor) {
		this.headerFontColor = headerFontColor;
	}

	public boolean hasTemplateType2(){
		return getTemplate() == 2;
	}

	public boolean hasTemplateType4(){
		return getTemplate() == 4;
	}

	public boolean hasTemplateType5(){
		return getTemplate() == 5;
	}

	public boolean hasTemplateType6(){
		return getTemplate() == 6;
	}

	public boolean hasTemplateType7(){
		return getTemplate() == 7;
	}

	public boolean hasTemplateType8(){
		return getTemplate() == 8;
	}

	public boolean hasTemplateType1(){
		return getTemplate() == 1;
	}

	public boolean hasTemplateType9(){
		return getTemplate() == 9;
	}

	public boolean hasTemplateType3(){
		return getTemplate() == 3;
	}

	/**
	 * Templates 3, 5, 6, 7, 8 and 10 draw coloured buttons.
	 */
	public boolean hasTemplateWithColouredButtons(){
		return hasTemplateType3() || hasTemplateType5() || hasTemplateType6() ||
				hasTemplateType7() || hasTemplateType8() || hasTemplateType10();
	}

	/**
	 * Templates 7 and 8 lay the white buttons out as a grid; both also appear in the
	 * coloured-buttons group above.
	 */
	public boolean hasTemplateWithWhiteButtonsDisplayedAsGrid(){
		return hasTemplateType8() || hasTemplateType7();
	}

	/**
	 * Templates 5, 6, 7 and 10 put a coloured background behind the buttons.
	 */
	public boolean hasTemplateWithColouredBackgroundBehindButtons(){
		return hasTemplateType5() || hasTemplateType6() || hasTemplateType7()
				|| hasTemplateType10();
	}

	public boolean hasTemplateType10(){
		return getTemplate() == 10;
	}

	public boolean hasCompanyName() {
		return companyName != null && companyName.length() > 0;
	}

	public boolean hasTemplate() {
		return getTemplate() != EMPTY_TEMPLATE;
	}

	/**
	 * Reads the field directly, so unlike getSections it does not create a list and reports false
	 * when none was set.
	 */
	public boolean hasSections() {
		return sections != null && sections.size() > 0;
	}

	public boolean hasOnlineShop() {
		return hasOnlineShop;
	}

	public void setHasOnlineShop(boolean hasOnlineShop) {
		this.hasOnlineShop = hasOnlineShop;
	}

	/**
	 * Creates the list when needed, so sections can be added before setSections is ever called.
	 */
	public void addSection(Section section) {
		if(sections == null)
			sections = new ArrayList<>();
		sections.add(section);
	}

	public boolean hasBlogSection(){
		return isSectionActive(Section.BLOG);
	}

	public boolean hasOffersSection(){
		return isSectionActive(Section.OFFERS);
	}

	public boolean hasCouponsSection(){
		return isSectionActive(Section.COUPONS);
	}

	public boolean hasLegalTermsSection() { return isSectionActive(Section.LEGAL_TERMS); }

	public boolean hasSurveysSection(){ return isSectionActive(Section.SURVEYS); }

	public boolean hasProductsSection(){ return isSectionActive(Section.PRODUCTS); }

	public boolean hasPropertiesSection() { return isSectionActive(Section.PROPERTIES); }

	public boolean hasAppointmentsSection() { return isSectionActive(Section.APPOINTMENT); }

	public boolean hasEventsSection() { return isSectionActive(Section.EVENTS); }

	public boolean hasContactSection(){ return isSectionActive(Section.CONTACT); }

	public boolean hasCompanyInfoSection(){ return isSectionActive(Section.COMPANY_INFO); }

	public boolean hasNotificationsSection(){ return isSectionActive(Section.NOTIFICATIONS); }

	public boolean hasNewsSection(){ return isSectionActive(Section.NEWS); }

	public boolean hasGuardsSection(){ return isSectionActive(Section.GUARDS); }

	public boolean hasReservationsSection(){ return isSectionActive(Section.RESERVATIONS); }

	public boolean hasWebViewSection(){ return isSectionActive(Section.WEBVIEW); }

	public boolean hasCommentsSection(){ return isSectionActive(Section.COMMENTS); }

	public boolean hasLocationSection(){ return isSectionActive(Section.LOCATION); }

	public boolean hasDocumentsSection(){ return isSectionActive(Section.DOCUMENTS); }

	public boolean hasFreeModulesSection(){ return isSectionActive(Section.FREE_MODULE); }

	/**
	 * Matches only on id, so a section that is present but inactive still counts.
	 */
	protected boolean hasSection(long sectionId){
		for(Section section : getSections()){
			if(section.getId() == sectionId){
				return true;
			}
		}

		return false;
	}

	/**
	 * Needs both the id and isActive; a matching but inactive section gives false, and so do an
	 * empty list and an unknown id.
	 */
	protected boolean isSectionActive(long sectionId){
		for(Section section : getSections()){
			if(section.getId() == sectionId && section.isActive()){
				return true;
			}
		}

		return false;
	}

	public boolean hasIconPath() { return iconPath != null && iconPath.length() > 0;	}

	public boolean hasBackgroundImage() {
		return backgroundImagePath != null && backgroundImagePath.length() > 0;
	}

	public String getBackgroundImagePath() {
		return backgroundImagePath;
	}

	/**
	 * Same scheme as the icon URL, with "get-image-fondo/" and the design id.
	 */
	public String getBackgroundImageUrl() {
		return String.format("%sget-image-fondo/%d/", BuildConfig.IMAGES_ROOT_URL, id);
	}

	public void setBackgroundImagePath(String backgroundImagePath) {
		this.backgroundImagePath = backgroundImagePath;
	}

	public boolean hasHeaderImage() { return headerPath != null && headerPath.length() > 0; }

	/**
	 * Same scheme as the icon URL, with "get-image-cabecera/" and the design id.
	 */
	public String getHeaderImageUrl() {
		return String.format("%sget-image-cabecera/%d/", BuildConfig.IMAGES_ROOT_URL, id);
	}

	public boolean hasButtonTextColor() {
		return buttonFontColor != null && buttonFontColor.length() > 1;
	}

	public boolean hasButtonBackgroundColor(){
		return buttonsColor != null && buttonsColor.length() > 0;
	}

	public String getButtonsFontName() {
		return buttonsFontName;
	}

	public boolean hasButtonsFontName() { return buttonsFontName != null && buttonsFontName.length() > 0;	}

	public void setButtonsFontName(String buttonsFontName) {
		this.buttonsFontName = buttonsFontName;
	}

	public String getTitleFontName() {
		return titleFontName;
	}

	public boolean hasTitleFontName() { return titleFontName != null && titleFontName.length() > 0;	}

	public void setTitleFontName(String titleFontName) {
		this.titleFontName = titleFontName;
	}

	public String getDescriptionFontName() { return descriptionFontName; }

	public boolean hasDescriptionFontName() { return descriptionFontName != null && descriptionFontName.length() > 0;	}

	public void setDescriptionFontName(String descriptionFontName) {
		this.descriptionFontName = descriptionFontName;
	}

	/**
	 * Returns the first section with this id. When none matches, a new Section is returned instead
	 * of null, so callers can call its methods without a null check.
	 */
	public Section getSectionById(long id){
		for(Section section : getSections()){
			if(section.getId() == id){
				return section;
			}
		}

		return new Section();
	}

	public boolean hasDescriptionFontColor() {
		return descriptionFontColor != null && descriptionFontColor.length() > 0;
	}

	public boolean hasProductsSortedByFamilies() { return hasProductsSortedByFamilies; }

	public void setHasProductsSortedByFamilies(boolean hasProductsSortedByFamilies) {
		this.hasProductsSortedByFamilies = hasProductsSortedByFamilies;
	}

	/**
	 * Both the WebView section must be active and the hasWebView flag set; either alone gives
	 * false.
	 */
	public boolean hasWebView() { return hasWebViewSection() && hasWebView; }

	public void setWebView(boolean hasWebView) {
		this.hasWebView = hasWebView;
	}

	public boolean hasNullOrEmptyIcon() {
		return iconPath == null || iconPath.isEmpty();
	}

	public String getCompanyBookingsEmail() {
		return companyBookingsEmail;
	}

	public void setCompanyBookingsEmail(String companyBookingsEmail) {
		this.companyBookingsEmail = companyBookingsEmail;
	}

	public String getCompanyReservationsEmail() {
		return companyReservationsEmail;
	}

	public void setCompanyReservationsEmail(String companyReservationsEmail) {
		this.companyReservationsEmail = companyReservationsEmail;
	}

	public boolean hasCustomFormFields() {
		return hasCustomFormFields;
	}

	public void setHasCustomFormFields(boolean hasCustomFormFields) {
		this.hasCustomFormFields = hasCustomFormFields;
	}

	public boolean hasRegistrationText() { return registrationText != null && registrationText.length() > 0; }

	public void setRegistrationText(String registrationText) { this.registrationText = registrationText; }

	public void setEmptyCommentsText(String emptyCommentsText) { this.emptyCommentsText = emptyCommentsText; }

	public void setEmptyEventsText(String emptyEventsText) { this.emptyEventsText = emptyEventsText; }

	public void setEmptyNewsText(String emptyNewsText) { this.emptyNewsText = emptyNewsText; }

	public void setEmptyPropertiesText(String emptyPropertiesText) { this.emptyPropertiesText = emptyPropertiesText; }

	public void setEmptyProductsText(String emptyProductsText) { this.emptyProductsText = emptyProductsText; }

	public void setEmptyOffersText(String emptyOffersText) { this.emptyOffersText = emptyOffersText; }

	public void setEmptyCouponsText(String emptyCouponsText) { this.emptyCouponsText = emptyCouponsText; }

	public void setEmptyReservationsText(String emptyReservationsText) { this.emptyReservationsText = emptyReservationsText; }

	public String getRegistrationText() { return registrationText; }

	/**
	 * The comments, events and coupons getters turn null into "", while the other empty-text
	 * getters return the field as stored, which may be null.
	 */
	public String getEmptyCommentsText() { return emptyCommentsText != null ? emptyCommentsText : ""; }

	public String getEmptyEventsText() { return emptyEventsText != null ? emptyEventsText : ""; }

	public String getEmptyPropertiesText() { return emptyPropertiesText; }

	public String getEmptyOffersText() { return emptyOffersText; }

	public String getEmptyCouponsText() { return emptyCouponsText != null ? emptyCouponsText : ""; }

	public String getEmptyReservationsText() { return emptyReservationsText; }

	public boolean hasEmptySurveysText() { return emptySurveysText != null && emptySurveysText.length() > 0; }

	public String getEmptySurveysText() { return emptySurveysText; }

	public void setEmptySurveysText(String emptySurveysText) { this.emptySurveysText = emptySurveysText; }

	public boolean hasEmptyAppointmentsText() { return emptyAppointmentsText != null && emptyAppointmentsText.length() > 0; }

	public String getEmptyAppointmentsText() { return emptyAppointmentsText; }

	public void setEmptyAppointmentsText(String emptyAppointmentsText) { this.emptyAppointmentsText = emptyAppointmentsText; }

	public void setEmptyUserCommentsText(String emptyUserCommentsText) { this.emptyUserCommentsText = emptyUserCommentsText; }

	public void setEmptySubscriptionsText(String emptySubscriptionsText) { this.emptySubscriptionsText = emptySubscriptionsText; }

	public void setEmptyOrdersText(String emptyOrdersText) { this.emptyOrdersText = emptyOrdersText; }

	public void setEmptyAddressesText(String emptyAddressesText) { this.emptyAddressesText = emptyAddressesText; }

	public void setSurveyAccessText(String surveyAccessText) { this.surveyAccessText = surveyAccessText; }

	/**
	 * Like getSections, this creates and stores an empty list on first access, so the result is
	 * never null.
	 */
	public List<Province> getProvinces() {
		if (provinces == null) {
			provinces = new ArrayList<>();
		}
		return provinces;
	}

	public void setProvinces(List<Province> provinces) {
		this.provinces = provinces;
	}

	public boolean isRegistrationEnabled() {
		return registrationEnabled;
	}

	public void setRegistrationEnabled(boolean registrationEnabled) {
		this.registrationEnabled = registrationEnabled;
	}
}
