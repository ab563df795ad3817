/*
 * Carries one survey: its title and description, an optional image, its list of questions, and
 * flags for the user's terms acceptance, consent, and whether it was read, saved or replied.
 * Setters fill each field and getters or has-checks read them back; the questions list is the only
 * value created on demand, so getQuestions never returns null. The image address comes from
 * getRemoteUrl, which joins the build's images root to the stored path.
 */
package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.BuildConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A survey with its questions, and the state of the user's answers to it.
 */
public class Survey {
    long id;
    long parentId;
    long userId;
    String title;
    String description;
    String imagePath;
    /**
     * The backend sends no image size, so both stay 0 and hasImageDimensions() is false.
     */
    int width;
    int height;
    /**
     * Milliseconds since the epoch, 0 when unknown.
     */
    long date;
    /**
     * Stays null until getQuestions or setQuestions fills it; after setQuestions(null) the next
     * getQuestions puts a new empty list in its place.
     */
    List<Question> questions;
    boolean termsAccepted;
    boolean consentGivenByTheUser;
    boolean read;
    boolean saved;
    boolean replied;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean hasTitle() {
        // An empty title counts as missing, like null.
        return title != null && title.length() > 0;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean hasDescription() {
        // Same rule as hasTitle: null or "" is no description.
        return description != null && description.length() > 0;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean hasImage() {
        // An empty path counts as no image, like null.
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * The images root followed by the stored path. Check hasImage() first.
     */
    public String getRemoteUrl() {
        return BuildConfig.IMAGES_ROOT_URL + imagePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean hasImageDimensions() {
        return width > 0 && height > 0;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Never null: an unset list comes back empty.
     */
    public List<Question> getQuestions() {
        if (questions == null) {
            // The new list is stored, so items a caller adds to the returned list stay in the
            // survey.
            questions = new ArrayList<>();
        }
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public boolean hasTermsAccepted() {
        return termsAccepted;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public boolean isConsentGivenByTheUser() {
        return consentGivenByTheUser;
    }

    public void setConsentGivenByTheUser(boolean consentGivenByTheUser) {
        this.consentGivenByTheUser = consentGivenByTheUser;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setReplied(boolean replied) {
        this.replied = replied;
    }
}
