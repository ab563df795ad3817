/*
 * Chooses which row renderer draws each ListEntity in a list. The constructor builds one prototype
 * per row type, all sharing the same context and listener, and fills the renderers map from entity
 * class name to renderer class. getPrototypeClass then looks up the model's runtime class name in
 * that map, and the Renderers library uses the returned class to pick the matching prototype.
 * Adding a row type needs both a prototype in getPrototypes and a registerRenderer call, or its
 * entities fall back to EmptyRenderer.
 */
package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.BlogPostListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.AcceptConsentListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.AcceptTermsListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.AppointmentListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CDocumentListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CartProductListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ChoiceQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CommentListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.CouponListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.EventListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.FamilySeparatorListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.FreeModuleListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.GuardListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NewsListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NotificationListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.NumericQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.OfferListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ProductListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.PropertyListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ReservationListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.ScheduleListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section1ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section2ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.Section4ListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.SurveyListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.TextQuestionListEntity;
import com.valteno.creatuaplicacion.ui.renderer.model.VoucherListEntity;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ListEntityRendererBuilder extends RendererBuilder<ListEntity> {

    /**
     * Listener whose callbacks all do nothing, with the same behavior as
     * ListEntityRenderer.EmptyListener.
     */
    public static class EmptyListener implements ListEntityRenderer.OnRowClicked {
        @Override
        public void onRowBackgroundClicked(ListEntity listEntity) {

        }

        @Override
        public void onWidget1Clicked(ListEntity listEntity) {

        }

        @Override
        public void onWidget2Clicked(ListEntity listEntity) {

        }

        @Override
        public void onWidget3Clicked(ListEntity listEntity) {

        }

        @Override
        public void onWidget4Clicked(ListEntity listEntity) {

        }

        @Override
        public void onWidget5Clicked(ListEntity listEntity) {

        }
    }

    /**
     * Keyed by the fully qualified entity class name from Class.getName, with the renderer class
     * to use as the value; filled only through registerRenderer.
     */
    Map<String, Class> renderers;

    public ListEntityRendererBuilder(Context context, ListEntityRenderer.OnRowClicked listener) {
        super();
        // The map must exist before getPrototypes runs, because that method registers into it.
        // Swapping these lines would throw NullPointerException on the first registerRenderer
        // call.
        renderers = new HashMap<>();
        List<Renderer<ListEntity>> prototypes = getPrototypes(context, listener);
        // Hands the prototypes to RendererBuilder, which builds row renderers from them.
        this.setPrototypes(prototypes);
    }

    /**
     * Called by the library for each model to decide which prototype renders it.
     */
    @Override
    protected Class getPrototypeClass(ListEntity model) {
        // Matching is on the exact runtime class, so a subclass of a registered entity is not
        // found. For example, a NewsListEntity yields the key
        // com.valteno.creatuaplicacion.ui.renderer.model.NewsListEntity, which maps to
        // NewsRenderer.class. An unregistered entity type gets EmptyRenderer.class, and a null
        // model throws NullPointerException at getClass.
        String key = model.getClass().getName();
        return renderers.containsKey(key) ? renderers.get(key) : EmptyRenderer.class;
    }

    /**
     * Builds the prototype list and, as a side effect, registers each entity-to-renderer pair in
     * renderers. List order does not decide the renderer, since selection goes through
     * getPrototypeClass by class.
     */
    private List<Renderer<ListEntity>> getPrototypes(Context context, ListEntityRenderer.OnRowClicked listener) {
        List<Renderer<ListEntity>> prototypes = new LinkedList<>();
        // Every prototype gets the same context and listener. The renderer constructors shown keep
        // the application context and pass the listener through setListener, which ignores null.
        prototypes.add(new EventRenderer(context, listener));
        prototypes.add(new NewsRenderer(context, listener));
        prototypes.add(new NotificationRenderer(context, listener));
        prototypes.add(new OfferRenderer(context, listener));
        prototypes.add(new ProductRenderer(context, listener));
        prototypes.add(new Section2Renderer(context, listener));
        prototypes.add(new Section4Renderer(context, listener));
        prototypes.add(new Section1Renderer(context, listener));
        prototypes.add(new GuardRenderer(context, listener));
        prototypes.add(new BlogPostRenderer(context, listener));
        prototypes.add(new CartProductRenderer(context, listener));
        prototypes.add(new ScheduleRenderer(context, listener));
        prototypes.add(new FamilySeparatorRenderer(context, listener));
        prototypes.add(new CouponRenderer(context, listener));
        prototypes.add(new SurveyRenderer(context, listener));
        prototypes.add(new ChoiceQuestionRenderer(context, listener));
        prototypes.add(new TextQuestionRenderer(context, listener));
        prototypes.add(new NumericQuestionRenderer(context, listener));
        prototypes.add(new CommentRenderer(context, listener));
        prototypes.add(new VoucherRenderer(context, listener));
        prototypes.add(new ReservationRenderer(context, listener));
        prototypes.add(new AppointmentRenderer(context, listener));
        prototypes.add(new PropertyRenderer(context, listener));
        prototypes.add(new AcceptConsentRenderer(context, listener));
        prototypes.add(new AcceptTermsRenderer(context, listener));
        prototypes.add(new CDocumentRenderer(context, listener));
        prototypes.add(new FreeModuleRenderer(context, listener));

        // Each registration pairs an entity class with the renderer class of one prototype above.
        // BlogPostListEntity is the only entity here imported from the global model package rather
        // than from renderer.model.
        registerRenderer(EventListEntity.class.getName(), EventRenderer.class);
        registerRenderer(NewsListEntity.class.getName(), NewsRenderer.class);
        registerRenderer(NotificationListEntity.class.getName(), NotificationRenderer.class);
        registerRenderer(OfferListEntity.class.getName(), OfferRenderer.class);
        registerRenderer(ProductListEntity.class.getName(), ProductRenderer.class);
        registerRenderer(Section2ListEntity.class.getName(), Section2Renderer.class);
        registerRenderer(Section4ListEntity.class.getName(), Section4Renderer.class);
        registerRenderer(Section1ListEntity.class.getName(), Section1Renderer.class);
        registerRenderer(GuardListEntity.class.getName(), GuardRenderer.class);
        registerRenderer(BlogPostListEntity.class.getName(), BlogPostRenderer.class);
        registerRenderer(CartProductListEntity.class.getName(), CartProductRenderer.class);
        registerRenderer(ScheduleListEntity.class.getName(), ScheduleRenderer.class);
        registerRenderer(FamilySeparatorListEntity.class.getName(), FamilySeparatorRenderer.class);
        registerRenderer(CouponListEntity.class.getName(), CouponRenderer.class);
        registerRenderer(SurveyListEntity.class.getName(), SurveyRenderer.class);
        registerRenderer(ChoiceQuestionListEntity.class.getName(), ChoiceQuestionRenderer.class);
        registerRenderer(TextQuestionListEntity.class.getName(), TextQuestionRenderer.class);
        registerRenderer(NumericQuestionListEntity.class.getName(), NumericQuestionRenderer.class);
        registerRenderer(CommentListEntity.class.getName(), CommentRenderer.class);
        registerRenderer(VoucherListEntity.class.getName(), VoucherRenderer.class);
        registerRenderer(ReservationListEntity.class.getName(), ReservationRenderer.class);
        registerRenderer(AppointmentListEntity.class.getName(), AppointmentRenderer.class);
        registerRenderer(PropertyListEntity.class.getName(), PropertyRenderer.class);
        registerRenderer(AcceptConsentListEntity.class.getName(), AcceptConsentRenderer.class);
        registerRenderer(AcceptTermsListEntity.class.getName(), AcceptTermsRenderer.class);
        registerRenderer(CDocumentListEntity.class.getName(), CDocumentRenderer.class);
        registerRenderer(FreeModuleListEntity.class.getName(), FreeModuleRenderer.class);
        return prototypes;
    }

    /**
     * A later call with the same name replaces the earlier pairing, because HashMap.put keeps one
     * value per key.
     */
    protected void registerRenderer(String name, Class renderer) {
        renderers.put(name, renderer);
    }
}
