package com.valteno.creatuaplicacion.ui.renderer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.ui.renderer.model.CDocumentListEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Row for one document. getContent() must be a CDocumentListEntity; its section supplies the tint
 * colour.
 */
public class CDocumentRenderer extends ListEntityRenderer {

  @Bind(R.id.document_iv_icon) ImageView ivIcon;
  @Bind(R.id.document_iv_arrow) ImageView ivArrow;
  @Bind(R.id.document_tv_unread) TextView tvUnread;
  @Bind(R.id.document_tv_title) TextView tvTitle;
  @Bind(R.id.document_tv_subtitle) TextView tvSubtitle;
  @Bind(R.id.document_tv_date) TextView tvDate;

  public CDocumentRenderer(Context context, final OnRowClicked listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override protected void setUpView(View rootView) {
    ButterKnife.bind(this, rootView);
  }

  @Override protected void hookListeners(View rootView) {
  }

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.row_document, parent, false);
  }

  /**
   * Content is cast to CDocumentListEntity, so any other entity type throws ClassCastException
   * here.
   */
  @Override public void render() {
    final CDocument cDocument = ((CDocumentListEntity) getContent()).getCDocument();
    final Section section = ((CDocumentListEntity) getContent()).getSection();
    renderTitle(cDocument);
    renderIcon(cDocument);
    renderSubtitle(cDocument);
    renderDate(cDocument);
    renderUnreadMark(cDocument);
    renderBackgroundRipple(Build.VERSION.SDK_INT);
    tintIcons(section);
  }

  /**
   * Image tint lists need API 21, so older devices keep untinted icons. Color.parseColor throws
   * IllegalArgumentException for a colour string it cannot parse.
   */
  private void tintIcons(Section section) {
    if (section.hasColor()) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        final int color = Color.parseColor(section.getColor());
        ColorStateList stateList = ColorStateList.valueOf(color);
        ivIcon.setImageTintList(stateList);
        // SRC_IN paints every opaque pixel in the section colour and keeps the icon's own alpha.
        ivIcon.setImageTintMode(PorterDuff.Mode.SRC_IN);
        ivArrow.setImageTintList(stateList);
        ivArrow.setImageTintMode(PorterDuff.Mode.SRC_IN);
      }
    }
  }

  /**
   * Ripple drawables exist from API 21; below that the layout's own background stays.
   */
  private void renderBackgroundRipple(int sdkInt) {
    if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
      getRootView().setBackgroundResource(R.drawable.ripple_green);
    }
  }

  /**
   * The listener receives the whole entity, not just the document.
   */
  @OnClick(R.id.rootView) public void onClickRootView(View view) {
    listener.onRowBackgroundClicked(getContent());
  }

  private void renderTitle(CDocument document) {
    tvTitle.setText(document.getTitle());
  }

  /**
   * Maps the document type code to its icon. Any code outside 1 to 8 falls back to the image icon.
   */
  private void renderIcon(CDocument document) {
    Map<Integer, Integer> dictIcon = new HashMap<>();
    dictIcon.put(CDocument.TYPE_IMAGE, R.mipmap.ic_document_image);
    dictIcon.put(CDocument.TYPE_AUDIO, R.mipmap.ic_document_audio);
    dictIcon.put(CDocument.TYPE_VIDEO, R.mipmap.ic_document_video);
    dictIcon.put(CDocument.TYPE_PDF, R.mipmap.ic_document_pdf);
    dictIcon.put(CDocument.TYPE_LINK, R.mipmap.ic_document_link);
    dictIcon.put(CDocument.TYPE_WORD, R.mipmap.ic_document_word);
    dictIcon.put(CDocument.TYPE_SPREADSHEET, R.mipmap.ic_document_spreadsheet);
    dictIcon.put(CDocument.TYPE_PRESENTATION, R.mipmap.ic_document_presentation);

    int idIcon;
    if (dictIcon.containsKey(document.getType())) {
      idIcon = dictIcon.get(document.getType());
    } else {
      idIcon = R.mipmap.ic_document_image;
    }

    ivIcon.setImageResource(idIcon);
  }

  private void renderSubtitle(CDocument document) {
    String subtitle = String.format("%s", document.getComments());
    tvSubtitle.setText(subtitle);
  }

  private void renderDate(CDocument document) {
    tvDate.setText(DateUtil.formatDate(document.getDate()));
  }

  private void renderUnreadMark(CDocument document) {
    // INVISIBLE rather than GONE keeps the mark's space, so read and unread rows lay out alike.
    int visibility = document.isRead() ? View.INVISIBLE : View.VISIBLE;
    tvUnread.setVisibility(visibility);
  }
}
