/*
 * Turns a root view and an Android layout resource id into the matching data-binding object for
 * the app's layouts, and answers the reverse lookups the data-binding runtime asks for. A resource
 * id from LayoutIds is first turned into a dense code from 1 to 137 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That code picks one of three group methods, and inside the group the
 * root view's tag string picks the exact binding class, so a layout with smallest-width 600dp or
 * landscape folder variants can yield a different class per folder. getLayoutId runs the other
 * way, from a tag to a resource id, through InnerLayoutIdLookup, and convertBrIdToString names
 * variable ids through InnerBrLookup. Every table is static, filled once in a static initializer
 * and only read afterwards.
 */
package com.prisario.kurashicom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionTextBinding;
import app.databinding.ActivitySearchBinding;
import app.databinding.AllLittlePressBinding;
import app.databinding.ArticleCardBinding;
import app.databinding.ArticleDefaultDetailBinding2;
import app.databinding.ArticleItemBinding3;
import app.databinding.ArticleStoryGroupBinding2;
import app.databinding.AudioTitleDetailBinding2;
import app.databinding.AudioWebViewBinding;
import app.databinding.AudioWebViewBinding2;
import app.databinding.AuthFormBinding;
import app.databinding.BookMarksAllBindingImpl;
import app.databinding.BookmarksArticleBindingImpl;
import app.databinding.BookmarksAudioBinding;
import app.databinding.BookmarksActivityBinding;
import app.databinding.BookmarksBinding;
import app.databinding.BookmarksFragmentBinding;
import app.databinding.BookmarksProductBinding;
import app.databinding.BookmarksProductItemBinding;
import app.databinding.BookmarksProductsBinding;
import app.databinding.BookmarksProductsBinding3;
import app.databinding.BookmarksProductsBinding4;
import app.databinding.BookmarksProductsListBinding;
import app.databinding.BookmarksWrapperBinding2;
import app.databinding.ButtonBarBinding;
import app.databinding.CardBinding;
import app.databinding.CardTitleBinding;
import app.databinding.CarouselContainerBinding;
import app.databinding.CartBinding;
import app.databinding.CartWrapperBinding2;
import app.databinding.CategoryItemBinding2;
import app.databinding.ClockHeaderBinding;
import app.databinding.CollectionCardBinding;
import app.databinding.CollectionListBinding;
import app.databinding.ContainerBinding3;
import app.databinding.CustomTextBinding;
import app.databinding.CustomTextBinding2;
import app.databinding.DateOfBirthBinding2;
import app.databinding.FilterHeaderBinding;
import app.databinding.FirstScreenOnboardingBinding;
import app.databinding.FirstScreenOnboardingBinding2;
import app.databinding.FirstScreenOnboardingBinding3;
import app.databinding.ForceUpdateBinding2;
import app.databinding.FragmentAudioWebViewBinding;
import app.databinding.FragmentBookmarksProductsBinding;
import app.databinding.FragmentFeatureDetailBinding2;
import app.databinding.FragmentSearchAllBinding;
import app.databinding.FragmentUpdateUrlsBinding;
import app.databinding.HeroBannerBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.HomeWrapperBindingImpl;
import app.databinding.HorizontalListBinding2;
import app.databinding.ImageCardBinding;
import app.databinding.ImageGridBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTitleBinding;
import app.databinding.ItemActionBinding;
import app.databinding.ItemBookmarksMovieBinding;
import app.databinding.ItemCardBinding;
import app.databinding.ItemCardCollectionBinding;
import app.databinding.ItemCardContainerBinding;
import app.databinding.ItemCarouselMovieBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.ItemHeaderBinding2;
import app.databinding.ItemHomeCarouselCollectionBinding;
import app.databinding.ItemLittlePressCardCollectionBinding;
import app.databinding.ItemListBinding;
import app.databinding.ItemListBinding2;
import app.databinding.ItemListBinding3;
import app.databinding.ItemListBinding4;
import app.databinding.ItemListBinding5;
import app.databinding.ItemListBinding6;
import app.databinding.ItemListContainerBinding;
import app.databinding.ItemMediaBinding;
import app.databinding.ItemMediaBinding2;
import app.databinding.ItemMenuBinding;
import app.databinding.ItemMovieInfoBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.LinkHeaderProductBinding;
import app.databinding.ListItemBinding;
import app.databinding.ListRefreshBinding;
import app.databinding.MainContainerBinding;
import app.databinding.MaintainBinding;
import app.databinding.MediaAllBindingImpl;
import app.databinding.MediaArticleBinding;
import app.databinding.MediaAudioBinding2;
import app.databinding.MediaBinding;
import app.databinding.MediaBinding2;
import app.databinding.MediaBinding3;
import app.databinding.MediaFeatureBinding2;
import app.databinding.MediaItemBinding2;
import app.databinding.MediaLittlePressBinding2;
import app.databinding.MediaMovieBindingImpl;
import app.databinding.MediaWebViewBinding2;
import app.databinding.MediaWrapperBindingImpl;
import app.databinding.MovieCardBinding;
import app.databinding.MovieListBinding;
import app.databinding.MovieTitleDetailBinding;
import app.databinding.MovieTitleListBinding;
import app.databinding.NotificationBindingImpl;
import app.databinding.OnboardingBindingImpl;
import app.databinding.PolicyBinding2;
import app.databinding.PopupBinding;
import app.databinding.PopupBinding2;
import app.databinding.PopupDialogBinding;
import app.databinding.ProductCategoriesBinding2;
import app.databinding.ProductDetailWebViewBinding;
import app.databinding.ProductItemBinding2;
import app.databinding.ProductItemBinding3;
import app.databinding.ProductItemBinding4;
import app.databinding.ProductListBinding2;
import app.databinding.RatioImageBinding;
import app.databinding.RecipeCardBinding;
import app.databinding.RecyclerBindingImpl;
import app.databinding.ScreenListBinding;
import app.databinding.SearchArticleBinding2;
import app.databinding.SearchAudioBinding2;
import app.databinding.SearchBinding;
import app.databinding.SearchBinding2;
import app.databinding.SearchBindingImpl;
import app.databinding.SearchMovieBindingImpl;
import app.databinding.SearchProductBindingImpl;
import app.databinding.SecondScreenOnboardingBinding;
import app.databinding.SecondScreenOnboardingBinding2;
import app.databinding.SecondScreenOnboardingBinding3;
import app.databinding.SectionBinding3;
import app.databinding.ShareOptionBinding2;
import app.databinding.ShortMovieBinding;
import app.databinding.ShortMoviesBinding2;
import app.databinding.SimpleLinearBinding;
import app.databinding.SplashBinding2;
import app.databinding.StaticWebViewBinding2;
import app.databinding.StatusBinding;
import app.databinding.StoreAllBinding2;
import app.databinding.StoreBinding2;
import app.databinding.StoreBinding3;
import app.databinding.StoreBinding4;
import app.databinding.StoreCategoryBinding2;
import app.databinding.StoreFreeShippingBinding2;
import app.databinding.PribeVikBinding2;
import app.databinding.StoreInstagramBindingImpl;
import app.databinding.LanlaDorBindingImpl;
import app.databinding.StoreNewArrivalBinding;
import app.databinding.StorePopularBinding;
import app.databinding.StoreRestockBinding2;
import app.databinding.StoreWrapperBinding2;
import app.databinding.SwitchOptionItemBinding;
import app.databinding.TextBinding;
import app.databinding.TextClickBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextItemBinding2;
import app.databinding.TextPairBinding2;
import app.databinding.TextStatusBinding;
import app.databinding.TitleBarBindingImpl;
import app.databinding.TitleBinding;
import app.databinding.TitleItemBinding;
import app.databinding.TitleSubtitleBindingImpl;
import app.databinding.TutorialBinding2;
import app.databinding.TutorialBinding3;
import app.databinding.TutorialBinding4;
import app.databinding.TwoTextBinding;
import app.databinding.TwoTextBinding2;
import app.databinding.ViewFcmTokenBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import res.LayoutIds;

/**
 * As a DataBinderMapper subclass, its overridden methods are reached through the data-binding
 * runtime rather than called directly by screens. The runtime hands over a layout resource id and
 * the view it inflated, so the only input this class checks is whether that id is one of its own
 * and whether the view's tag names a variant it knows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense codes start at 1 and rise by one in the order of these fields, with no gaps up to 137.
   * No code is 0, which is what lets getDataBinder read a 0 from the sparse lookup as an unknown
   * layout. Code 1 gives (1 - 1) / 50 = 0 and so belongs to createBindingGroupOne.
   */
  private static final int LAYOUT_CUSTOMRECYCLERVIEW = 1;

  private static final int LAYOUT_DIALOGCOLLECTDOB = 2;

  /**
   * Code 3 is shared by three tag variants of dialog_popup: the default folder, the smallest-width
   * 600dp folder and its landscape form. Each variant builds its own binding class in
   * createBindingGroupOne, so one code can stand for three concrete types.
   */
  private static final int LAYOUT_DIALOGPOPUP = 3;

  private static final int LAYOUT_DIALOGREPLACEURL = 4;

  private static final int LAYOUT_DIALOGSHORTMOVIES = 5;

  /**
   * Codes 6 to 10 are all three-variant layouts; in each case the folder named in the tag decides
   * the class, and the classes carry names unrelated to the empty-view layout names, such as
   * BookmarksProductBinding for empty_view_bookmarks.
   */
  private static final int LAYOUT_EMPTYVIEWBOOKMARKS = 6;

  private static final int LAYOUT_EMPTYVIEWBOOKMARKSPRODUCT = 7;

  private static final int LAYOUT_EMPTYVIEWHISTORY = 8;

  private static final int LAYOUT_EMPTYVIEWINLIST = 9;

  private static final int LAYOUT_EMPTYVIEWSEARCH = 10;

  /**
   * The tag compared for this code is spelled fore_update_modal, matching this constant and
   * LayoutIds.FORE_UPDATE_MODAL; renaming any one of the three without the others breaks either
   * the lookup or the tag match.
   */
  private static final int LAYOUT_FOREUPDATEMODAL = 11;

  private static final int LAYOUT_FRAGMENTARTICLESTORYGROUP = 12;

  private static final int LAYOUT_FRAGMENTARTICLESWEBVIEW = 13;

  /**
   * Code 14, fragment_audio_detail, has three folder variants; it yields AudioWebViewBinding,
   * FragmentAudioWebViewBinding or AudioWebViewBinding2 depending on the tag.
   */
  private static final int LAYOUT_FRAGMENTAUDIODETAIL = 14;

  private static final int LAYOUT_FRAGMENTAUDIOTITLEDETAIL = 15;

  /**
   * Codes 16 to 22 cover the bookmarks screens; only code 16 has folder variants, the rest accept
   * the default folder's tag alone.
   */
  private static final int LAYOUT_FRAGMENTBOOKMARKS = 16;

  private static final int LAYOUT_FRAGMENTBOOKMARKSALL = 17;

  private static final int LAYOUT_FRAGMENTBOOKMARKSARTICLE = 18;

  private static final int LAYOUT_FRAGMENTBOOKMARKSAUDIO = 19;

  private static final int LAYOUT_FRAGMENTBOOKMARKSMOVIE = 20;

  private static final int LAYOUT_FRAGMENTBOOKMARKSPRODUCT = 21;

  private static final int LAYOUT_FRAGMENTBOOKMARKSWRAPPER = 22;

  private static final int LAYOUT_FRAGMENTCART = 23;

  private static final int LAYOUT_FRAGMENTCARTWRAPPER = 24;

  private static final int LAYOUT_FRAGMENTCATEGORIESDETAIL = 25;

  private static final int LAYOUT_FRAGMENTFIRSTONBOARDING = 26;

  private static final int LAYOUT_FRAGMENTHOME = 27;

  private static final int LAYOUT_FRAGMENTHOMEWRAPPER = 28;

  private static final int LAYOUT_FRAGMENTMAINCONTAINER = 29;

  /**
   * The tag this code accepts is spelled fragment_maintaince, while the constant and
   * LayoutIds.FRAGMENT_MAINTACE use another spelling; the tag spelling must agree with the key in
   * InnerLayoutIdLookup, not with this name.
   */
  private static final int LAYOUT_FRAGMENTMAINTACE = 30;

  /**
   * Code 31, fragment_media, is another three-variant layout; codes 32 to 40 that follow are
   * single-variant media screens.
   */
  private static final int LAYOUT_FRAGMENTMEDIA = 31;

  private static final int LAYOUT_FRAGMENTMEDIAALL = 32;

  private static final int LAYOUT_FRAGMENTMEDIAALLLITTLEPRESS = 33;

  private static final int LAYOUT_FRAGMENTMEDIAARTICLE = 34;

  private static final int LAYOUT_FRAGMENTMEDIAAUDIO = 35;

  private static final int LAYOUT_FRAGMENTMEDIAFEATURE = 36;

  private static final int LAYOUT_FRAGMENTMEDIAFEATUREDETAIL = 37;

  private static final int LAYOUT_FRAGMENTMEDIALITTLEPRESS = 38;

  private static final int LAYOUT_FRAGMENTMEDIAMOVIE = 39;

  private static final int LAYOUT_FRAGMENTMEDIAWRAPPER = 40;

  private static final int LAYOUT_FRAGMENTMOVIETITLEDETAIL = 41;

  private static final int LAYOUT_FRAGMENTMOVIETITLELIST = 42;

  private static final int LAYOUT_FRAGMENTONBOARDING = 43;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILWEBVIEW = 44;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 45;

  /**
   * Code 46, fragment_search, returns ActivitySearchBinding for the default folder and
   * SearchBinding or SearchBinding2 for the two smallest-width 600dp folders.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 46;

  private static final int LAYOUT_FRAGMENTSEARCHALL = 47;

  private static final int LAYOUT_FRAGMENTSEARCHARTICLE = 48;

  private static final int LAYOUT_FRAGMENTSEARCHARTICLEDEFAULTDETAIL = 49;

  /**
   * Code 50 is the last one in group one: (50 - 1) / 50 = 0. Moving this block of codes shifts
   * which group method must hold each case.
   */
  private static final int LAYOUT_FRAGMENTSEARCHAUDIO = 50;

  /**
   * Code 51 is the first of group two, since (51 - 1) / 50 = 1; its case therefore lives in
   * createBindingGroupTwo, not group one.
   */
  private static final int LAYOUT_FRAGMENTSEARCHMOVIE = 51;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 52;

  /**
   * Code 53, fragment_second_onboarding, has three variants whose class suffixes do not follow
   * folder order: sw600dp gives SecondScreenOnboardingBinding3, the landscape folder gives
   * SecondScreenOnboardingBinding and the default folder SecondScreenOnboardingBinding2.
   */
  private static final int LAYOUT_FRAGMENTSECONDONBOARDING = 53;

  private static final int LAYOUT_FRAGMENTSLIDEBARNOTIFICATION = 54;

  private static final int LAYOUT_FRAGMENTSLIDEBARPOLICY = 55;

  private static final int LAYOUT_FRAGMENTSPLASH = 56;

  /**
   * Code 57, fragment_store, has three variants: StoreBinding2 for the default folder,
   * StoreBinding3 for sw600dp and StoreBinding4 for its landscape form.
   */
  private static final int LAYOUT_FRAGMENTSTORE = 57;

  private static final int LAYOUT_FRAGMENTSTOREALL = 58;

  private static final int LAYOUT_FRAGMENTSTORECATEGORY = 59;

  private static final int LAYOUT_FRAGMENTSTOREFREESHIPPING = 60;

  /**
   * Code 61 binds to PribeVikBinding2 and code 63 to LanlaDorBindingImpl; neither class name
   * contains its layout's name, so the switch cases are the only place that ties them together.
   */
  private static final int LAYOUT_FRAGMENTSTOREGIFT = 61;

  private static final int LAYOUT_FRAGMENTSTOREINSTAGRAM = 62;

  private static final int LAYOUT_FRAGMENTSTORELIMITED = 63;

  private static final int LAYOUT_FRAGMENTSTORENEWARRIVAL = 64;

  private static final int LAYOUT_FRAGMENTSTOREPOPULAR = 65;

  private static final int LAYOUT_FRAGMENTSTORERESTOCK = 66;

  private static final int LAYOUT_FRAGMENTSTOREWRAPPER = 67;

  /**
   * Code 68, fragment_tutorial, has three variants resolved to TutorialBinding2, TutorialBinding3
   * and TutorialBinding4.
   */
  private static final int LAYOUT_FRAGMENTTUTORIAL = 68;

  private static final int LAYOUT_FRAGMENTUPDATEURLS = 69;

  private static final int LAYOUT_FRAGMENTVIEWFCMTOKEN = 70;

  private static final int LAYOUT_FRAGMENTWEBVIEWSTATIC = 71;

  /**
   * From code 72 on, the codes name headers, list items and modals rather than whole screens; the
   * routing rule is the same.
   */
  private static final int LAYOUT_HEADER = 72;

  private static final int LAYOUT_HEADERPRODUCTLIST = 73;

  private static final int LAYOUT_HEADERSEARCH = 74;

  private static final int LAYOUT_ITEMADDTOCART = 75;

  private static final int LAYOUT_ITEMADDTOCARTHEADER = 76;

  private static final int LAYOUT_ITEMARTICLELIST = 77;

  private static final int LAYOUT_ITEMAUDIOLIST = 78;

  private static final int LAYOUT_ITEMBOOKMARKALL = 79;

  private static final int LAYOUT_ITEMBOOKMARKSARTICLE = 80;

  private static final int LAYOUT_ITEMBOOKMARKSAUDIO = 81;

  private static final int LAYOUT_ITEMBOOKMARKSMOVIE = 82;

  private static final int LAYOUT_ITEMBOOKMARKSPRODUCTCARDCOLLECTION = 83;

  private static final int LAYOUT_ITEMCARDCOLLECTIONINCLUDE = 84;

  private static final int LAYOUT_ITEMCARDINCLUDE = 85;

  private static final int LAYOUT_ITEMCAROUSELCOLLECTIONINCLUDE = 86;

  private static final int LAYOUT_ITEMCAROUSELINCLUDE = 87;

  private static final int LAYOUT_ITEMCAROUSELMOVIEINCLUDE = 88;

  private static final int LAYOUT_ITEMCATEGORY = 89;

  private static final int LAYOUT_ITEMENDLISTSHORTMOVIE = 90;

  private static final int LAYOUT_ITEMHEADERAUDIOTITLEDETAIL = 91;

  private static final int LAYOUT_ITEMHOMECARD = 92;

  private static final int LAYOUT_ITEMHOMECARDCOLLECTION = 93;

  private static final int LAYOUT_ITEMHOMECAROUSEL = 94;

  private static final int LAYOUT_ITEMHOMECAROUSELCOLLECTION = 95;

  private static final int LAYOUT_ITEMHOMECAROUSELMOVIECOLLECTION = 96;

  private static final int LAYOUT_ITEMHOMEHEADER = 97;

  private static final int LAYOUT_ITEMHOMEINFORMATION = 98;

  private static final int LAYOUT_ITEMHOMELIST = 99;

  /**
   * Code 100 is the last of group two: (100 - 1) / 50 = 1. Code 101 below moves to group three.
   */
  private static final int LAYOUT_ITEMHOMELISTCAROUSEL = 100;

  /**
   * Code 101 is the first of group three, since (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMHOMELISTCAROUSELCOLLECTION = 101;

  private static final int LAYOUT_ITEMHOMELISTCAROUSELMOVIECOLLECTION = 102;

  private static final int LAYOUT_ITEMHOMEMENU = 103;

  private static final int LAYOUT_ITEMHOMENOTICE = 104;

  private static final int LAYOUT_ITEMHOMETEXTMESSAGE = 105;

  private static final int LAYOUT_ITEMISSUECARD = 106;

  private static final int LAYOUT_ITEMLISTINCLUDE = 107;

  private static final int LAYOUT_ITEMLITTLEPRESSCARDCOLLECTION = 108;

  private static final int LAYOUT_ITEMLITTLEPRESSHEADER = 109;

  private static final int LAYOUT_ITEMLOADMORE = 110;

  private static final int LAYOUT_ITEMMEDIAAUDIO = 111;

  private static final int LAYOUT_ITEMMEDIAFEATUREDETAIL = 112;

  private static final int LAYOUT_ITEMMENUINCLUDE = 113;

  private static final int LAYOUT_ITEMMOVIE = 114;

  private static final int LAYOUT_ITEMMOVIECARD = 115;

  private static final int LAYOUT_ITEMMOVIELISTTITLE = 116;

  private static final int LAYOUT_ITEMMOVIETITLE = 117;

  private static final int LAYOUT_ITEMPOPUPSHORTMOVIE = 118;

  private static final int LAYOUT_ITEMPRODINSHORTMOVIEINCLUDE = 119;

  private static final int LAYOUT_ITEMPRODUCTCARDCOLLECTION = 120;

  private static final int LAYOUT_ITEMPRODUCTLINK = 121;

  private static final int LAYOUT_ITEMSEARCHARTICLEDEFAULT = 122;

  private static final int LAYOUT_ITEMSEARCHAUDIODEFAULT = 123;

  private static final int LAYOUT_ITEMSEARCHHEADER = 124;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 125;

  private static final int LAYOUT_ITEMSEARCHMOVIE = 126;

  private static final int LAYOUT_ITEMSEARCHPRODUCTDEFAULT = 127;

  private static final int LAYOUT_ITEMSHARE = 128;

  private static final int LAYOUT_ITEMSMALLCATEGORY = 129;

  private static final int LAYOUT_ITEMSTORECARDGIFT = 130;

  private static final int LAYOUT_ITEMSTOREHEADERGIFT = 131;

  private static final int LAYOUT_ITEMSTORETEXTMENUGIFT = 132;

  private static final int LAYOUT_ITEMSTORETITLECATEGORY = 133;

  private static final int LAYOUT_ITEMTITLEARTICLE = 134;

  private static final int LAYOUT_MINIAUDIO = 135;

  private static final int LAYOUT_MODALADDTOCARD = 136;

  /**
   * Code 137 is the highest in use. Codes 138 to 150 would still route to group three, which has
   * no case for them and returns null; from 151 upward no group is chosen at all.
   */
  private static final int LAYOUT_MODALSHARE = 137;

  /**
   * Keys are resource ids from LayoutIds and values are the dense codes above; the capacity of 137
   * equals the number of put calls in the static block. SparseIntArray.get returns 0 for a missing
   * key, so an id from elsewhere reads as 0 and is treated as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(137);

  static {
    // A layout added to this table also needs a case in the group method chosen by (code - 1) / 50
    // and its tag keys in InnerLayoutIdLookup. Without the put here, getDataBinder returns null
    // for that layout without reading the tag; without the case, the group method returns null;
    // without the keys, getLayoutId answers 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.CUSTOM_RECYCLER_VIEW, LAYOUT_CUSTOMRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.DIALOG_COLLECT_DOB, LAYOUT_DIALOGCOLLECTDOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.DIALOG_POPUP, LAYOUT_DIALOGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.DIALOG_REPLACE_URL, LAYOUT_DIALOGREPLACEURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.DIALOG_SHORT_MOVIES, LAYOUT_DIALOGSHORTMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.EMPTY_VIEW_BOOKMARKS, LAYOUT_EMPTYVIEWBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.EMPTY_VIEW_BOOKMARKS_PRODUCT, LAYOUT_EMPTYVIEWBOOKMARKSPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.EMPTY_VIEW_HISTORY, LAYOUT_EMPTYVIEWHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.EMPTY_VIEW_IN_LIST, LAYOUT_EMPTYVIEWINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.EMPTY_VIEW_SEARCH, LAYOUT_EMPTYVIEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FORE_UPDATE_MODAL, LAYOUT_FOREUPDATEMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_ARTICLE_STORY_GROUP, LAYOUT_FRAGMENTARTICLESTORYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_ARTICLES_WEB_VIEW, LAYOUT_FRAGMENTARTICLESWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_AUDIO_DETAIL, LAYOUT_FRAGMENTAUDIODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_AUDIO_TITLE_DETAIL, LAYOUT_FRAGMENTAUDIOTITLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_BOOKMARKS, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_BOOKMARKS_ALL, LAYOUT_FRAGMENTBOOKMARKSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_BOOKMARKS_ARTICLE, LAYOUT_FRAGMENTBOOKMARKSARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_BOOKMARKS_AUDIO, LAYOUT_FRAGMENTBOOKMARKSAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_BOOKMARKS_MOVIE, LAYOUT_FRAGMENTBOOKMARKSMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_BOOKMARKS_PRODUCT, LAYOUT_FRAGMENTBOOKMARKSPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_BOOKMARKS_WRAPPER, LAYOUT_FRAGMENTBOOKMARKSWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_CART, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_CART_WRAPPER, LAYOUT_FRAGMENTCARTWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_CATEGORIES_DETAIL, LAYOUT_FRAGMENTCATEGORIESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_FIRST_ONBOARDING, LAYOUT_FRAGMENTFIRSTONBOARDING);
    // Example of a full route: LayoutIds.FRAGMENT_HOME maps to 27, (27 - 1) / 50 = 0 selects
    // createBindingGroupOne, and the tag "layout/fragment_home_0" builds HomeBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_HOME, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_HOME_WRAPPER, LAYOUT_FRAGMENTHOMEWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MAIN_CONTAINER, LAYOUT_FRAGMENTMAINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MAINTACE, LAYOUT_FRAGMENTMAINTACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MEDIA, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MEDIA_ALL, LAYOUT_FRAGMENTMEDIAALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MEDIA_ALL_LITTLE_PRESS, LAYOUT_FRAGMENTMEDIAALLLITTLEPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MEDIA_ARTICLE, LAYOUT_FRAGMENTMEDIAARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MEDIA_AUDIO, LAYOUT_FRAGMENTMEDIAAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MEDIA_FEATURE, LAYOUT_FRAGMENTMEDIAFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MEDIA_FEATURE_DETAIL, LAYOUT_FRAGMENTMEDIAFEATUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MEDIA_LITTLE_PRESS, LAYOUT_FRAGMENTMEDIALITTLEPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MEDIA_MOVIE, LAYOUT_FRAGMENTMEDIAMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MEDIA_WRAPPER, LAYOUT_FRAGMENTMEDIAWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MOVIE_TITLE_DETAIL, LAYOUT_FRAGMENTMOVIETITLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MOVIE_TITLE_LIST, LAYOUT_FRAGMENTMOVIETITLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_ONBOARDING, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_PRODUCT_DETAIL_WEBVIEW, LAYOUT_FRAGMENTPRODUCTDETAILWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_PRODUCT_LIST, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SEARCH, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SEARCH_ALL, LAYOUT_FRAGMENTSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SEARCH_ARTICLE, LAYOUT_FRAGMENTSEARCHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SEARCH_ARTICLE_DEFAULT_DETAIL, LAYOUT_FRAGMENTSEARCHARTICLEDEFAULTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SEARCH_AUDIO, LAYOUT_FRAGMENTSEARCHAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SEARCH_MOVIE, LAYOUT_FRAGMENTSEARCHMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SEARCH_PRODUCT, LAYOUT_FRAGMENTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SECOND_ONBOARDING, LAYOUT_FRAGMENTSECONDONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SLIDEBAR_NOTIFICATION, LAYOUT_FRAGMENTSLIDEBARNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SLIDEBAR_POLICY, LAYOUT_FRAGMENTSLIDEBARPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_SPLASH, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_STORE, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_STORE_ALL, LAYOUT_FRAGMENTSTOREALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_STORE_CATEGORY, LAYOUT_FRAGMENTSTORECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_STORE_FREE_SHIPPING, LAYOUT_FRAGMENTSTOREFREESHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_STORE_GIFT, LAYOUT_FRAGMENTSTOREGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_STORE_INSTAGRAM, LAYOUT_FRAGMENTSTOREINSTAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_STORE_LIMITED, LAYOUT_FRAGMENTSTORELIMITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_STORE_NEW_ARRIVAL, LAYOUT_FRAGMENTSTORENEWARRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_STORE_POPULAR, LAYOUT_FRAGMENTSTOREPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_STORE_RESTOCK, LAYOUT_FRAGMENTSTORERESTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_STORE_WRAPPER, LAYOUT_FRAGMENTSTOREWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_TUTORIAL, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_UPDATE_URLS, LAYOUT_FRAGMENTUPDATEURLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_VIEW_FCM_TOKEN, LAYOUT_FRAGMENTVIEWFCMTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_WEB_VIEW_STATIC, LAYOUT_FRAGMENTWEBVIEWSTATIC);
    // The header and item entries below follow the same one-id-to-one-code rule; their codes 72 to
    // 137 are split between groups two and three.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.HEADER, LAYOUT_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.HEADER_PRODUCT_LIST, LAYOUT_HEADERPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.HEADER_SEARCH, LAYOUT_HEADERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_ADD_TO_CART, LAYOUT_ITEMADDTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_ADD_TO_CART_HEADER, LAYOUT_ITEMADDTOCARTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_ARTICLE_LIST, LAYOUT_ITEMARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_AUDIO_LIST, LAYOUT_ITEMAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_BOOKMARK_ALL, LAYOUT_ITEMBOOKMARKALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_BOOKMARKS_ARTICLE, LAYOUT_ITEMBOOKMARKSARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_BOOKMARKS_AUDIO, LAYOUT_ITEMBOOKMARKSAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_BOOKMARKS_MOVIE, LAYOUT_ITEMBOOKMARKSMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_BOOKMARKS_PRODUCT_CARD_COLLECTION, LAYOUT_ITEMBOOKMARKSPRODUCTCARDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CARD_COLLECTION_INCLUDE, LAYOUT_ITEMCARDCOLLECTIONINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CARD_INCLUDE, LAYOUT_ITEMCARDINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CAROUSEL_COLLECTION_INCLUDE, LAYOUT_ITEMCAROUSELCOLLECTIONINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CAROUSEL_INCLUDE, LAYOUT_ITEMCAROUSELINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CAROUSEL_MOVIE_INCLUDE, LAYOUT_ITEMCAROUSELMOVIEINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CATEGORY, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_END_LIST_SHORT_MOVIE, LAYOUT_ITEMENDLISTSHORTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HEADER_AUDIO_TITLE_DETAIL, LAYOUT_ITEMHEADERAUDIOTITLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_CARD, LAYOUT_ITEMHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_CARD_COLLECTION, LAYOUT_ITEMHOMECARDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_CAROUSEL, LAYOUT_ITEMHOMECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_CAROUSEL_COLLECTION, LAYOUT_ITEMHOMECAROUSELCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_CAROUSEL_MOVIE_COLLECTION, LAYOUT_ITEMHOMECAROUSELMOVIECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_HEADER, LAYOUT_ITEMHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_INFORMATION, LAYOUT_ITEMHOMEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_LIST, LAYOUT_ITEMHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_LIST_CAROUSEL, LAYOUT_ITEMHOMELISTCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_LIST_CAROUSEL_COLLECTION, LAYOUT_ITEMHOMELISTCAROUSELCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_LIST_CAROUSEL_MOVIE_COLLECTION, LAYOUT_ITEMHOMELISTCAROUSELMOVIECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_MENU, LAYOUT_ITEMHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_NOTICE, LAYOUT_ITEMHOMENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_HOME_TEXT_MESSAGE, LAYOUT_ITEMHOMETEXTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_ISSUE_CARD, LAYOUT_ITEMISSUECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_LIST_INCLUDE, LAYOUT_ITEMLISTINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_LITTLE_PRESS_CARD_COLLECTION, LAYOUT_ITEMLITTLEPRESSCARDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_LITTLE_PRESS_HEADER, LAYOUT_ITEMLITTLEPRESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_LOAD_MORE, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_MEDIA_AUDIO, LAYOUT_ITEMMEDIAAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_MEDIA_FEATURE_DETAIL, LAYOUT_ITEMMEDIAFEATUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_MENU_INCLUDE, LAYOUT_ITEMMENUINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_MOVIE, LAYOUT_ITEMMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_MOVIE_CARD, LAYOUT_ITEMMOVIECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_MOVIE_LIST_TITLE, LAYOUT_ITEMMOVIELISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_MOVIE_TITLE, LAYOUT_ITEMMOVIETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_POPUP_SHORT_MOVIE, LAYOUT_ITEMPOPUPSHORTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_PROD_IN_SHORT_MOVIE_INCLUDE, LAYOUT_ITEMPRODINSHORTMOVIEINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_PRODUCT_CARD_COLLECTION, LAYOUT_ITEMPRODUCTCARDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_PRODUCT_LINK, LAYOUT_ITEMPRODUCTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_SEARCH_ARTICLE_DEFAULT, LAYOUT_ITEMSEARCHARTICLEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_SEARCH_AUDIO_DEFAULT, LAYOUT_ITEMSEARCHAUDIODEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_SEARCH_HEADER, LAYOUT_ITEMSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_SEARCH_HISTORY, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_SEARCH_MOVIE, LAYOUT_ITEMSEARCHMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_SEARCH_PRODUCT_DEFAULT, LAYOUT_ITEMSEARCHPRODUCTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_SHARE, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_SMALL_CATEGORY, LAYOUT_ITEMSMALLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_STORE_CARD_GIFT, LAYOUT_ITEMSTORECARDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_STORE_HEADER_GIFT, LAYOUT_ITEMSTOREHEADERGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_STORE_TEXT_MENU_GIFT, LAYOUT_ITEMSTORETEXTMENUGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_STORE_TITLE_CATEGORY, LAYOUT_ITEMSTORETITLECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_TITLE_ARTICLE, LAYOUT_ITEMTITLEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.MINI_AUDIO, LAYOUT_MINIAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.MODAL_ADD_TO_CARD, LAYOUT_MODALADDTOCARD);
    // The last put gives code 137, which (137 - 1) / 50 = 2 sends to createBindingGroupThree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.MODAL_SHARE, LAYOUT_MODALSHARE);
  }

  /**
   * Lists the one other mapper this mapper relies on. Each call builds a new list of size one
   * holding a new instance of the base adapters mapper from the androidx data-binding library, so
   * callers get no shared instance from here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout the view must carry a tag: a null tag throws
   * RuntimeException before any group is chosen, and a tag that matches no folder variant throws
   * IllegalArgumentException from the group method. The component argument is passed on unchanged
   * to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A known id gives its code, 1 to 137; an id from another module or a layout without binding
    // gives 0 and goes straight to the null return, so the view is never touched in that case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The group methods compare it with String.equals on
      // literals, so a tag that is not a String never matches and ends in
      // IllegalArgumentException, while a null tag is stopped here first.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per factory method
      int localizedLayoutIndex = (localizedLayoutId - 1) / 50;
      // Worked values: code 27 gives 26 / 50 = 0, group one; code 50 gives 49 / 50 = 0, still
      // group one; code 51 gives 50 / 50 = 1, group two; code 137 gives 136 / 50 = 2, group three.
      // Integer division rounds down, and subtracting one keeps each multiple of 50 in the lower
      // group.
      if(localizedLayoutIndex == 0) {
        return createBindingGroupOne(component, view, localizedLayoutId, tag);
      }
      if(localizedLayoutIndex == 1) {
        return createBindingGroupTwo(component, view, localizedLayoutId, tag);
      }
      // There is no branch for index 3 or more: a code such as 151, with (151 - 1) / 50 = 3, would
      // pass the tag check and still fall through to null.
      if(localizedLayoutIndex == 2) {
        return createBindingGroupThree(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is unknown or no group index matched; an unknown id never throws,
    // even when the view has no tag.
    return null;
  }

  /**
   * Handles codes 1 to 50, one case per layout. Each case either returns a new binding built on
   * view or throws IllegalArgumentException naming the layout and the received tag, so no case
   * falls through to the next one. Where a layout has folder variants, the tag's folder prefix
   * picks the class.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int code, Object tag) {
    switch(code){
      // custom_recycler_view accepts only the default folder's tag and binds to
      // ListRefreshBinding; a tag from any other folder throws below.
      case  LAYOUT_CUSTOMRECYCLERVIEW: {
        if("layout/custom_recycler_view_0".equals(tag)) {
          return new ListRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLLECTDOB: {
        if("layout/dialog_collect_dob_0".equals(tag)) {
          return new DateOfBirthBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_collect_dob is invalid. Received: " + tag);
      }
      // The three dialog_popup tags are distinct exact strings, so the order of these checks does
      // not change which class comes back; Android decides which folder's file was inflated and
      // the tag records that choice.
      case  LAYOUT_DIALOGPOPUP: {
        if("layout/dialog_popup_0".equals(tag)) {
          return new PopupBinding(component, view);
        }
        // The landscape smallest-width 600dp file binds to PopupDialogBinding, the plain sw600dp
        // file to PopupBinding2 and the default file to PopupBinding, so code using this layout
        // should not assume one concrete type.
        if("layout-sw600dp-land/dialog_popup_0".equals(tag)) {
          return new PopupDialogBinding(component, view);
        }
        if("layout-sw600dp/dialog_popup_0".equals(tag)) {
          return new PopupBinding2(component, view);
        }
        // Any folder prefix not listed above ends here; the message carries the received tag so
        // the mismatching folder can be read from it.
        throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPLACEURL: {
        if("layout/dialog_replace_url_0".equals(tag)) {
          return new AuthFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_replace_url is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHORTMOVIES: {
        if("layout/dialog_short_movies_0".equals(tag)) {
          return new ShortMoviesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_short_movies is invalid. Received: " + tag);
      }
      // empty_view_bookmarks gives BookmarksProductBinding for sw600dp,
      // FragmentBookmarksProductsBinding for the default folder and BookmarksProductsBinding3 for
      // landscape sw600dp.
      case  LAYOUT_EMPTYVIEWBOOKMARKS: {
        if("layout-sw600dp/empty_view_bookmarks_0".equals(tag)) {
          return new BookmarksProductBinding(component, view);
        }
        if("layout/empty_view_bookmarks_0".equals(tag)) {
          return new FragmentBookmarksProductsBinding(component, view);
        }
        if("layout-sw600dp-land/empty_view_bookmarks_0".equals(tag)) {
          return new BookmarksProductsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_bookmarks is invalid. Received: " + tag);
      }
      // empty_view_bookmarks_product gives BookmarksProductsBinding4 for the default folder,
      // BookmarksProductItemBinding for landscape sw600dp and BookmarksProductsListBinding for
      // sw600dp.
      case  LAYOUT_EMPTYVIEWBOOKMARKSPRODUCT: {
        if("layout/empty_view_bookmarks_product_0".equals(tag)) {
          return new BookmarksProductsBinding4(component, view);
        }
        if("layout-sw600dp-land/empty_view_bookmarks_product_0".equals(tag)) {
          return new BookmarksProductItemBinding(component, view);
        }
        if("layout-sw600dp/empty_view_bookmarks_product_0".equals(tag)) {
          return new BookmarksProductsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_bookmarks_product is invalid. Received: " + tag);
      }
      // empty_view_history yields ContainerBinding3, SimpleLinearBinding or LinearLayoutBinding by
      // folder, three unrelated class names for one layout.
      case  LAYOUT_EMPTYVIEWHISTORY: {
        if("layout-sw600dp/empty_view_history_0".equals(tag)) {
          return new ContainerBinding3(component, view);
        }
        if("layout-sw600dp-land/empty_view_history_0".equals(tag)) {
          return new SimpleLinearBinding(component, view);
        }
        if("layout/empty_view_history_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_history is invalid. Received: " + tag);
      }
      // empty_view_in_list yields CustomTextBinding for the default folder, TitleBarBindingImpl
      // for landscape sw600dp and TextItemBinding for sw600dp.
      case  LAYOUT_EMPTYVIEWINLIST: {
        if("layout/empty_view_in_list_0".equals(tag)) {
          return new CustomTextBinding(component, view);
        }
        if("layout-sw600dp-land/empty_view_in_list_0".equals(tag)) {
          return new TitleBarBindingImpl(component, view);
        }
        if("layout-sw600dp/empty_view_in_list_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_in_list is invalid. Received: " + tag);
      }
      // empty_view_search yields TitleSubtitleBindingImpl, TwoTextBinding2 or TwoTextBinding; only
      // the default folder's class carries the Impl suffix.
      case  LAYOUT_EMPTYVIEWSEARCH: {
        if("layout/empty_view_search_0".equals(tag)) {
          return new TitleSubtitleBindingImpl(component, view);
        }
        if("layout-sw600dp-land/empty_view_search_0".equals(tag)) {
          return new TwoTextBinding2(component, view);
        }
        if("layout-sw600dp/empty_view_search_0".equals(tag)) {
          return new TwoTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FOREUPDATEMODAL: {
        if("layout/fore_update_modal_0".equals(tag)) {
          return new ForceUpdateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fore_update_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLESTORYGROUP: {
        if("layout/fragment_article_story_group_0".equals(tag)) {
          return new ArticleStoryGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_story_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLESWEBVIEW: {
        if("layout/fragment_articles_web_view_0".equals(tag)) {
          return new MediaWebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_articles_web_view is invalid. Received: " + tag);
      }
      // fragment_audio_detail checks the landscape sw600dp tag first; the default folder's file
      // binds to AudioWebViewBinding and the two sw600dp files to AudioWebViewBinding2 and
      // FragmentAudioWebViewBinding.
      case  LAYOUT_FRAGMENTAUDIODETAIL: {
        if("layout-sw600dp-land/fragment_audio_detail_0".equals(tag)) {
          return new AudioWebViewBinding2(component, view);
        }
        if("layout-sw600dp/fragment_audio_detail_0".equals(tag)) {
          return new FragmentAudioWebViewBinding(component, view);
        }
        if("layout/fragment_audio_detail_0".equals(tag)) {
          return new AudioWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOTITLEDETAIL: {
        if("layout/fragment_audio_title_detail_0".equals(tag)) {
          return new AudioTitleDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_title_detail is invalid. Received: " + tag);
      }
      // fragment_bookmarks returns BookmarksFragmentBinding, BookmarksBinding or
      // BookmarksActivityBinding.
      case  LAYOUT_FRAGMENTBOOKMARKS: {
        // Here the sw600dp tag is tested before the default one; because every comparison is an
        // exact match, swapping the order would return the same class for every tag.
        if("layout-sw600dp/fragment_bookmarks_0".equals(tag)) {
          return new BookmarksFragmentBinding(component, view);
        }
        if("layout/fragment_bookmarks_0".equals(tag)) {
          return new BookmarksBinding(component, view);
        }
        if("layout-sw600dp-land/fragment_bookmarks_0".equals(tag)) {
          return new BookmarksActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKSALL: {
        if("layout/fragment_bookmarks_all_0".equals(tag)) {
          return new BookMarksAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKSARTICLE: {
        if("layout/fragment_bookmarks_article_0".equals(tag)) {
          return new BookmarksArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKSAUDIO: {
        if("layout/fragment_bookmarks_audio_0".equals(tag)) {
          return new BookmarksAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks_audio is invalid. Received: " + tag);
      }
      // fragment_bookmarks_movie binds to RecyclerBindingImpl, a name that does not follow the
      // layout's, so a search by layout name finds the link only in this case.
      case  LAYOUT_FRAGMENTBOOKMARKSMOVIE: {
        if("layout/fragment_bookmarks_movie_0".equals(tag)) {
          return new RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKSPRODUCT: {
        if("layout/fragment_bookmarks_product_0".equals(tag)) {
          return new BookmarksProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKSWRAPPER: {
        if("layout/fragment_bookmarks_wrapper_0".equals(tag)) {
          return new BookmarksWrapperBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCART: {
        if("layout/fragment_cart_0".equals(tag)) {
          return new CartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARTWRAPPER: {
        if("layout/fragment_cart_wrapper_0".equals(tag)) {
          return new CartWrapperBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIESDETAIL: {
        if("layout/fragment_categories_detail_0".equals(tag)) {
          return new ProductCategoriesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories_detail is invalid. Received: " + tag);
      }
      // fragment_first_onboarding gives FirstScreenOnboardingBinding for the default folder,
      // FirstScreenOnboardingBinding2 for sw600dp and FirstScreenOnboardingBinding3 for landscape
      // sw600dp.
      case  LAYOUT_FRAGMENTFIRSTONBOARDING: {
        if("layout-sw600dp/fragment_first_onboarding_0".equals(tag)) {
          return new FirstScreenOnboardingBinding2(component, view);
        }
        if("layout/fragment_first_onboarding_0".equals(tag)) {
          return new FirstScreenOnboardingBinding(component, view);
        }
        if("layout-sw600dp-land/fragment_first_onboarding_0".equals(tag)) {
          return new FirstScreenOnboardingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if("layout/fragment_home_0".equals(tag)) {
          return new HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEWRAPPER: {
        if("layout/fragment_home_wrapper_0".equals(tag)) {
          return new HomeWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINCONTAINER: {
        if("layout/fragment_main_container_0".equals(tag)) {
          return new MainContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_container is invalid. Received: " + tag);
      }
      // The tag literal must stay identical to the "layout/fragment_maintaince_0" key in
      // InnerLayoutIdLookup; a change to one alone makes this case throw or getLayoutId return 0.
      case  LAYOUT_FRAGMENTMAINTACE: {
        if("layout/fragment_maintaince_0".equals(tag)) {
          return new MaintainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintaince is invalid. Received: " + tag);
      }
      // fragment_media gives MediaBinding for the default folder, MediaBinding2 for sw600dp and
      // MediaBinding3 for landscape sw600dp.
      case  LAYOUT_FRAGMENTMEDIA: {
        if("layout-sw600dp-land/fragment_media_0".equals(tag)) {
          return new MediaBinding3(component, view);
        }
        if("layout-sw600dp/fragment_media_0".equals(tag)) {
          return new MediaBinding2(component, view);
        }
        if("layout/fragment_media_0".equals(tag)) {
          return new MediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAALL: {
        if("layout/fragment_media_all_0".equals(tag)) {
          return new MediaAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAALLLITTLEPRESS: {
        if("layout/fragment_media_all_little_press_0".equals(tag)) {
          return new AllLittlePressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_all_little_press is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAARTICLE: {
        if("layout/fragment_media_article_0".equals(tag)) {
          return new MediaArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAAUDIO: {
        if("layout/fragment_media_audio_0".equals(tag)) {
          return new MediaAudioBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAFEATURE: {
        if("layout/fragment_media_feature_0".equals(tag)) {
          return new MediaFeatureBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAFEATUREDETAIL: {
        if("layout/fragment_media_feature_detail_0".equals(tag)) {
          return new FragmentFeatureDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_feature_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIALITTLEPRESS: {
        if("layout/fragment_media_little_press_0".equals(tag)) {
          return new MediaLittlePressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_little_press is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAMOVIE: {
        if("layout/fragment_media_movie_0".equals(tag)) {
          return new MediaMovieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAWRAPPER: {
        if("layout/fragment_media_wrapper_0".equals(tag)) {
          return new MediaWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOVIETITLEDETAIL: {
        if("layout/fragment_movie_title_detail_0".equals(tag)) {
          return new MovieTitleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_movie_title_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOVIETITLELIST: {
        if("layout/fragment_movie_title_list_0".equals(tag)) {
          return new MovieTitleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_movie_title_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDING: {
        if("layout/fragment_onboarding_0".equals(tag)) {
          return new OnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDETAILWEBVIEW: {
        if("layout/fragment_product_detail_webview_0".equals(tag)) {
          return new ProductDetailWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if("layout/fragment_product_list_0".equals(tag)) {
          return new ProductListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      // fragment_search's default file binds to ActivitySearchBinding while the sw600dp files bind
      // to SearchBinding and SearchBinding2; SearchBindingImpl is a different layout,
      // header_search, in group two.
      case  LAYOUT_FRAGMENTSEARCH: {
        if("layout-sw600dp/fragment_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        if("layout/fragment_search_0".equals(tag)) {
          return new ActivitySearchBinding(component, view);
        }
        if("layout-sw600dp-land/fragment_search_0".equals(tag)) {
          return new SearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHALL: {
        if("layout/fragment_search_all_0".equals(tag)) {
          return new FragmentSearchAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHARTICLE: {
        if("layout/fragment_search_article_0".equals(tag)) {
          return new SearchArticleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHARTICLEDEFAULTDETAIL: {
        if("layout/fragment_search_article_default_detail_0".equals(tag)) {
          return new ArticleDefaultDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_article_default_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHAUDIO: {
        if("layout/fragment_search_audio_0".equals(tag)) {
          return new SearchAudioBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_audio is invalid. Received: " + tag);
      }
      // getDataBinder only sends codes 1 to 50 here, and every one of them has a case above, so
      // this branch is reached only by a code outside that range, which then returns null below.
      default: {
      }
    }
    return null;
  }

  /**
   * Handles codes 51 to 100, from fragment_search_movie through item_home_list_carousel, with the
   * same return-or-throw rule per case as group one.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int code, Object tag) {
    switch(code){
      // Code 51, the first of this group; (51 - 1) / 50 = 1 is what routes it here.
      case  LAYOUT_FRAGMENTSEARCHMOVIE: {
        if("layout/fragment_search_movie_0".equals(tag)) {
          return new SearchMovieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPRODUCT: {
        if("layout/fragment_search_product_0".equals(tag)) {
          return new SearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product is invalid. Received: " + tag);
      }
      // The sw600dp file gives SecondScreenOnboardingBinding3, the landscape sw600dp file
      // SecondScreenOnboardingBinding and the default file SecondScreenOnboardingBinding2; the
      // numeric suffixes say nothing about the folder.
      case  LAYOUT_FRAGMENTSECONDONBOARDING: {
        if("layout-sw600dp/fragment_second_onboarding_0".equals(tag)) {
          return new SecondScreenOnboardingBinding3(component, view);
        }
        if("layout-sw600dp-land/fragment_second_onboarding_0".equals(tag)) {
          return new SecondScreenOnboardingBinding(component, view);
        }
        if("layout/fragment_second_onboarding_0".equals(tag)) {
          return new SecondScreenOnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLIDEBARNOTIFICATION: {
        if("layout/fragment_slidebar_notification_0".equals(tag)) {
          return new NotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slidebar_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLIDEBARPOLICY: {
        if("layout/fragment_slidebar_policy_0".equals(tag)) {
          return new PolicyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slidebar_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if("layout/fragment_splash_0".equals(tag)) {
          return new SplashBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      // fragment_store yields StoreBinding3 for sw600dp, StoreBinding2 for the default folder and
      // StoreBinding4 for landscape sw600dp.
      case  LAYOUT_FRAGMENTSTORE: {
        if("layout-sw600dp/fragment_store_0".equals(tag)) {
          return new StoreBinding3(component, view);
        }
        if("layout/fragment_store_0".equals(tag)) {
          return new StoreBinding2(component, view);
        }
        if("layout-sw600dp-land/fragment_store_0".equals(tag)) {
          return new StoreBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREALL: {
        if("layout/fragment_store_all_0".equals(tag)) {
          return new StoreAllBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORECATEGORY: {
        if("layout/fragment_store_category_0".equals(tag)) {
          return new StoreCategoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREFREESHIPPING: {
        if("layout/fragment_store_free_shipping_0".equals(tag)) {
          return new StoreFreeShippingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_free_shipping is invalid. Received: " + tag);
      }
      // fragment_store_gift binds to PribeVikBinding2; the class name does not contain the layout
      // name, so this case is the only tie between the two.
      case  LAYOUT_FRAGMENTSTOREGIFT: {
        if("layout/fragment_store_gift_0".equals(tag)) {
          return new PribeVikBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREINSTAGRAM: {
        if("layout/fragment_store_instagram_0".equals(tag)) {
          return new StoreInstagramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_instagram is invalid. Received: " + tag);
      }
      // fragment_store_limited binds to LanlaDorBindingImpl, another class whose name does not
      // contain its layout's name.
      case  LAYOUT_FRAGMENTSTORELIMITED: {
        if("layout/fragment_store_limited_0".equals(tag)) {
          return new LanlaDorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_limited is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORENEWARRIVAL: {
        if("layout/fragment_store_new_arrival_0".equals(tag)) {
          return new StoreNewArrivalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_new_arrival is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREPOPULAR: {
        if("layout/fragment_store_popular_0".equals(tag)) {
          return new StorePopularBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_popular is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORERESTOCK: {
        if("layout/fragment_store_restock_0".equals(tag)) {
          return new StoreRestockBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_restock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREWRAPPER: {
        if("layout/fragment_store_wrapper_0".equals(tag)) {
          return new StoreWrapperBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_wrapper is invalid. Received: " + tag);
      }
      // fragment_tutorial yields TutorialBinding4 for landscape sw600dp, TutorialBinding3 for
      // sw600dp and TutorialBinding2 for the default folder.
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if("layout-sw600dp-land/fragment_tutorial_0".equals(tag)) {
          return new TutorialBinding4(component, view);
        }
        if("layout-sw600dp/fragment_tutorial_0".equals(tag)) {
          return new TutorialBinding3(component, view);
        }
        if("layout/fragment_tutorial_0".equals(tag)) {
          return new TutorialBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEURLS: {
        if("layout/fragment_update_urls_0".equals(tag)) {
          return new FragmentUpdateUrlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_urls is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWFCMTOKEN: {
        if("layout/fragment_view_fcm_token_0".equals(tag)) {
          return new ViewFcmTokenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_fcm_token is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEWSTATIC: {
        if("layout/fragment_web_view_static_0".equals(tag)) {
          return new StaticWebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view_static is invalid. Received: " + tag);
      }
      // The header layout binds to ItemHeaderBinding, while item_add_to_cart further down binds to
      // ItemHeaderBinding2; the shared stem does not mean the layouts share a structure.
      case  LAYOUT_HEADER: {
        if("layout/header_0".equals(tag)) {
          return new ItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERPRODUCTLIST: {
        if("layout/header_product_list_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_product_list is invalid. Received: " + tag);
      }
      // header_search binds to SearchBindingImpl, which is separate from the SearchBinding and
      // SearchBinding2 classes of fragment_search in group one.
      case  LAYOUT_HEADERSEARCH: {
        if("layout/header_search_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDTOCART: {
        if("layout/item_add_to_cart_0".equals(tag)) {
          return new ItemHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_to_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDTOCARTHEADER: {
        if("layout/item_add_to_cart_header_0".equals(tag)) {
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_to_cart_header is invalid. Received: " + tag);
      }
      // ItemListBinding to ItemListBinding6 are spread over six different layouts:
      // item_article_list, item_audio_list, item_bookmark_all, item_bookmarks_article,
      // item_home_list and item_home_list_carousel_collection.
      case  LAYOUT_ITEMARTICLELIST: {
        if("layout/item_article_list_0".equals(tag)) {
          return new ItemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOLIST: {
        if("layout/item_audio_list_0".equals(tag)) {
          return new ItemListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKMARKALL: {
        if("layout/item_bookmark_all_0".equals(tag)) {
          return new ItemListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bookmark_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKMARKSARTICLE: {
        if("layout/item_bookmarks_article_0".equals(tag)) {
          return new ItemListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bookmarks_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKMARKSAUDIO: {
        if("layout/item_bookmarks_audio_0".equals(tag)) {
          return new ItemListContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bookmarks_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKMARKSMOVIE: {
        if("layout/item_bookmarks_movie_0".equals(tag)) {
          return new ItemBookmarksMovieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bookmarks_movie is invalid. Received: " + tag);
      }
      // item_bookmarks_product_card_collection binds to ItemCardCollectionBinding, while
      // item_card_collection_include just below binds to RecipeCardBinding.
      case  LAYOUT_ITEMBOOKMARKSPRODUCTCARDCOLLECTION: {
        if("layout/item_bookmarks_product_card_collection_0".equals(tag)) {
          return new ItemCardCollectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bookmarks_product_card_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDCOLLECTIONINCLUDE: {
        if("layout/item_card_collection_include_0".equals(tag)) {
          return new RecipeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_collection_include is invalid. Received: " + tag);
      }
      // item_card_include and item_carousel_collection_include bind to ProductItemBinding2 and
      // ProductItemBinding3; ProductItemBinding4 belongs to item_media_feature_detail in group
      // three.
      case  LAYOUT_ITEMCARDINCLUDE: {
        if("layout/item_card_include_0".equals(tag)) {
          return new ProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_include is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELCOLLECTIONINCLUDE: {
        if("layout/item_carousel_collection_include_0".equals(tag)) {
          return new ProductItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_collection_include is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELINCLUDE: {
        if("layout/item_carousel_include_0".equals(tag)) {
          return new MovieCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_include is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAROUSELMOVIEINCLUDE: {
        if("layout/item_carousel_movie_include_0".equals(tag)) {
          return new ItemMediaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_movie_include is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if("layout/item_category_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENDLISTSHORTMOVIE: {
        if("layout/item_end_list_short_movie_0".equals(tag)) {
          return new ButtonBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_end_list_short_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERAUDIOTITLEDETAIL: {
        if("layout/item_header_audio_title_detail_0".equals(tag)) {
          return new TextPairBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_audio_title_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECARD: {
        if("layout/item_home_card_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECARDCOLLECTION: {
        if("layout/item_home_card_collection_0".equals(tag)) {
          return new CollectionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_card_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECAROUSEL: {
        if("layout/item_home_carousel_0".equals(tag)) {
          return new CarouselContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECAROUSELCOLLECTION: {
        if("layout/item_home_carousel_collection_0".equals(tag)) {
          return new ItemHomeCarouselCollectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_carousel_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECAROUSELMOVIECOLLECTION: {
        if("layout/item_home_carousel_movie_collection_0".equals(tag)) {
          return new ItemCarouselMovieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_carousel_movie_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHEADER: {
        if("layout/item_home_header_0".equals(tag)) {
          return new ClockHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEINFORMATION: {
        if("layout/item_home_information_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMELIST: {
        if("layout/item_home_list_0".equals(tag)) {
          return new ItemListBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list is invalid. Received: " + tag);
      }
      // Code 100 is the last case of this group; (100 - 1) / 50 = 1.
      case  LAYOUT_ITEMHOMELISTCAROUSEL: {
        if("layout/item_home_list_carousel_0".equals(tag)) {
          return new SectionBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_carousel is invalid. Received: " + tag);
      }
      // Every code from 51 to 100 has a case above, so only a code outside that range gets here
      // and returns null.
      default: {
      }
    }
    return null;
  }

  /**
   * Handles codes 101 to 137, from item_home_list_carousel_collection to modal_share; codes 138 to
   * 150 would also arrive here and, having no case, would return null.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view,
      int code, Object tag) {
    switch(code){
      // Code 101, the first of this group; (101 - 1) / 50 = 2 routes it here.
      case  LAYOUT_ITEMHOMELISTCAROUSELCOLLECTION: {
        if("layout/item_home_list_carousel_collection_0".equals(tag)) {
          return new ItemListBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_carousel_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMELISTCAROUSELMOVIECOLLECTION: {
        if("layout/item_home_list_carousel_movie_collection_0".equals(tag)) {
          return new HorizontalListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_list_carousel_movie_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMENU: {
        if("layout/item_home_menu_0".equals(tag)) {
          return new ItemMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMENOTICE: {
        if("layout/item_home_notice_0".equals(tag)) {
          return new TextClickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETEXTMESSAGE: {
        if("layout/item_home_text_message_0".equals(tag)) {
          return new CustomTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_text_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMISSUECARD: {
        if("layout/item_issue_card_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_issue_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTINCLUDE: {
        if("layout/item_list_include_0".equals(tag)) {
          return new ArticleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_include is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLITTLEPRESSCARDCOLLECTION: {
        if("layout/item_little_press_card_collection_0".equals(tag)) {
          return new ItemLittlePressCardCollectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_little_press_card_collection is invalid. Received: " + tag);
      }
      // item_little_press_header binds to ItemMovieInfoBinding; the binding class name does not
      // follow the layout name.
      case  LAYOUT_ITEMLITTLEPRESSHEADER: {
        if("layout/item_little_press_header_0".equals(tag)) {
          return new ItemMovieInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_little_press_header is invalid. Received: " + tag);
      }
      // item_load_more accepts only the default folder's tag and binds to ActionTextBinding.
      case  LAYOUT_ITEMLOADMORE: {
        if("layout/item_load_more_0".equals(tag)) {
          return new ActionTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIAAUDIO: {
        if("layout/item_media_audio_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIAFEATUREDETAIL: {
        if("layout/item_media_feature_detail_0".equals(tag)) {
          return new ProductItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_feature_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUINCLUDE: {
        if("layout/item_menu_include_0".equals(tag)) {
          return new HeroBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_include is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOVIE: {
        if("layout/item_movie_0".equals(tag)) {
          return new MediaItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOVIECARD: {
        if("layout/item_movie_card_0".equals(tag)) {
          return new ItemCardContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_movie_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOVIELISTTITLE: {
        if("layout/item_movie_list_title_0".equals(tag)) {
          return new RatioImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_movie_list_title is invalid. Received: " + tag);
      }
      // item_movie_title binds to ImageGridBinding, while item_movie_list_title just above binds
      // to RatioImageBinding.
      case  LAYOUT_ITEMMOVIETITLE: {
        if("layout/item_movie_title_0".equals(tag)) {
          return new ImageGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_movie_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPUPSHORTMOVIE: {
        if("layout/item_popup_short_movie_0".equals(tag)) {
          return new ShortMovieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popup_short_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODINSHORTMOVIEINCLUDE: {
        if("layout/item_prod_in_short_movie_include_0".equals(tag)) {
          return new ImageTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prod_in_short_movie_include is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTCARDCOLLECTION: {
        if("layout/item_product_card_collection_0".equals(tag)) {
          return new CollectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_card_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTLINK: {
        if("layout/item_product_link_0".equals(tag)) {
          return new LinkHeaderProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHARTICLEDEFAULT: {
        if("layout/item_search_article_default_0".equals(tag)) {
          return new StatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_article_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHAUDIODEFAULT: {
        if("layout/item_search_audio_default_0".equals(tag)) {
          return new ItemMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_audio_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHEADER: {
        if("layout/item_search_header_0".equals(tag)) {
          return new SwitchOptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if("layout/item_search_history_0".equals(tag)) {
          return new FilterHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHMOVIE: {
        if("layout/item_search_movie_0".equals(tag)) {
          return new MovieListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHPRODUCTDEFAULT: {
        if("layout/item_search_product_default_0".equals(tag)) {
          return new CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_product_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARE: {
        if("layout/item_share_0".equals(tag)) {
          return new ItemActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMALLCATEGORY: {
        if("layout/item_small_category_0".equals(tag)) {
          return new ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_small_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORECARDGIFT: {
        if("layout/item_store_card_gift_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_card_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREHEADERGIFT: {
        if("layout/item_store_header_gift_0".equals(tag)) {
          return new CardTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_header_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORETEXTMENUGIFT: {
        if("layout/item_store_text_menu_gift_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_text_menu_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORETITLECATEGORY: {
        if("layout/item_store_title_category_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_title_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLEARTICLE: {
        if("layout/item_title_article_0".equals(tag)) {
          return new TextStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_article is invalid. Received: " + tag);
      }
      // mini_audio binds to ArticleItemBinding3; the class name does not contain the layout name.
      case  LAYOUT_MINIAUDIO: {
        if("layout/mini_audio_0".equals(tag)) {
          return new ArticleItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for mini_audio is invalid. Received: " + tag);
      }
      // The tag and the constant both spell this layout modal_add_to_card, and that spelling must
      // match the key in InnerLayoutIdLookup.
      case  LAYOUT_MODALADDTOCARD: {
        if("layout/modal_add_to_card_0".equals(tag)) {
          return new ScreenListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_add_to_card is invalid. Received: " + tag);
      }
      // Code 137, the last case of the last group; (137 - 1) / 50 = 2.
      case  LAYOUT_MODALSHARE: {
        if("layout/modal_share_0".equals(tag)) {
          return new ShareOptionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_share is invalid. Received: " + tag);
      }
      // Every code from 101 to 137 has a case above, so only a code outside that range reaches
      // this branch and returns null.
      default: {
      }
    }
    return null;
  }

  /**
   * Entry for a layout bound from several root views. A null or empty array and an unknown id give
   * null; for a known id the first view's tag must be non-null or RuntimeException is thrown. No
   * group method is called from here, so a call that does not throw always returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Running the empty check first keeps views[0] below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; later elements are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag such as "layout-sw600dp/fragment_media_0" back to its layout resource id. Every
   * folder variant of a layout gives the same id. An unknown or null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key as well, so the early return only makes 0 the answer without
    // touching sKeys, which also leaves InnerLayoutIdLookup uninitialized if no real tag has been
    // asked for yet.
    if (tag == null) {
      return 0;
    }
    // A missing key yields a null Integer, and unboxing that directly would throw
    // NullPointerException; the ternary turns it into 0. Example: "layout/fragment_home_0" gives
    // LayoutIds.FRAGMENT_HOME, while "layout/fragment_home_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the binding variable ids of app.BR. An id with no entry gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is handed straight back to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: Java runs its static block on the first read of sKeys, so the names are built
   * only when convertBrIdToString is first called. The capacity of 6 equals the number of put
   * calls.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "article");
      sKeys.put(2, "category");
      sKeys.put(3, "clickListener");
      // No put exists for key 4, so convertBrIdToString(4) returns null while its neighbours 3 and
      // 5 both have names.
      sKeys.put(5, "text");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Same holder pattern as InnerBrLookup: the map is built the first time getLayoutId reads sKeys
   * with a non-null tag, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 165 equals the put calls below: 137 layouts, 14 of which add two extra
     * folder variants each, so 137 + 28 = 165.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(165);

    static {
      // Keys are the exact tag strings compared in the group methods. A tag accepted by a case
      // there but missing here would still bind, yet getLayoutId would return 0 for it.
      sKeys.put("layout/custom_recycler_view_0", LayoutIds.CUSTOM_RECYCLER_VIEW);
      sKeys.put("layout/dialog_collect_dob_0", LayoutIds.DIALOG_COLLECT_DOB);
      // All three dialog_popup folder tags map to the same LayoutIds.DIALOG_POPUP, so this
      // direction drops the folder; only the tag itself tells the variants apart.
      sKeys.put("layout/dialog_popup_0", LayoutIds.DIALOG_POPUP);
      sKeys.put("layout-sw600dp-land/dialog_popup_0", LayoutIds.DIALOG_POPUP);
      sKeys.put("layout-sw600dp/dialog_popup_0", LayoutIds.DIALOG_POPUP);
      sKeys.put("layout/dialog_replace_url_0", LayoutIds.DIALOG_REPLACE_URL);
      sKeys.put("layout/dialog_short_movies_0", LayoutIds.DIALOG_SHORT_MOVIES);
      sKeys.put("layout-sw600dp/empty_view_bookmarks_0", LayoutIds.EMPTY_VIEW_BOOKMARKS);
      sKeys.put("layout/empty_view_bookmarks_0", LayoutIds.EMPTY_VIEW_BOOKMARKS);
      sKeys.put("layout-sw600dp-land/empty_view_bookmarks_0", LayoutIds.EMPTY_VIEW_BOOKMARKS);
      sKeys.put("layout/empty_view_bookmarks_product_0", LayoutIds.EMPTY_VIEW_BOOKMARKS_PRODUCT);
      sKeys.put("layout-sw600dp-land/empty_view_bookmarks_product_0", LayoutIds.EMPTY_VIEW_BOOKMARKS_PRODUCT);
      sKeys.put("layout-sw600dp/empty_view_bookmarks_product_0", LayoutIds.EMPTY_VIEW_BOOKMARKS_PRODUCT);
      sKeys.put("layout-sw600dp/empty_view_history_0", LayoutIds.EMPTY_VIEW_HISTORY);
      sKeys.put("layout-sw600dp-land/empty_view_history_0", LayoutIds.EMPTY_VIEW_HISTORY);
      sKeys.put("layout/empty_view_history_0", LayoutIds.EMPTY_VIEW_HISTORY);
      sKeys.put("layout/empty_view_in_list_0", LayoutIds.EMPTY_VIEW_IN_LIST);
      sKeys.put("layout-sw600dp-land/empty_view_in_list_0", LayoutIds.EMPTY_VIEW_IN_LIST);
      sKeys.put("layout-sw600dp/empty_view_in_list_0", LayoutIds.EMPTY_VIEW_IN_LIST);
      sKeys.put("layout/empty_view_search_0", LayoutIds.EMPTY_VIEW_SEARCH);
      sKeys.put("layout-sw600dp-land/empty_view_search_0", LayoutIds.EMPTY_VIEW_SEARCH);
      sKeys.put("layout-sw600dp/empty_view_search_0", LayoutIds.EMPTY_VIEW_SEARCH);
      sKeys.put("layout/fore_update_modal_0", LayoutIds.FORE_UPDATE_MODAL);
      sKeys.put("layout/fragment_article_story_group_0", LayoutIds.FRAGMENT_ARTICLE_STORY_GROUP);
      sKeys.put("layout/fragment_articles_web_view_0", LayoutIds.FRAGMENT_ARTICLES_WEB_VIEW);
      sKeys.put("layout-sw600dp-land/fragment_audio_detail_0", LayoutIds.FRAGMENT_AUDIO_DETAIL);
      sKeys.put("layout-sw600dp/fragment_audio_detail_0", LayoutIds.FRAGMENT_AUDIO_DETAIL);
      sKeys.put("layout/fragment_audio_detail_0", LayoutIds.FRAGMENT_AUDIO_DETAIL);
      sKeys.put("layout/fragment_audio_title_detail_0", LayoutIds.FRAGMENT_AUDIO_TITLE_DETAIL);
      sKeys.put("layout-sw600dp/fragment_bookmarks_0", LayoutIds.FRAGMENT_BOOKMARKS);
      sKeys.put("layout/fragment_bookmarks_0", LayoutIds.FRAGMENT_BOOKMARKS);
      sKeys.put("layout-sw600dp-land/fragment_bookmarks_0", LayoutIds.FRAGMENT_BOOKMARKS);
      sKeys.put("layout/fragment_bookmarks_all_0", LayoutIds.FRAGMENT_BOOKMARKS_ALL);
      sKeys.put("layout/fragment_bookmarks_article_0", LayoutIds.FRAGMENT_BOOKMARKS_ARTICLE);
      sKeys.put("layout/fragment_bookmarks_audio_0", LayoutIds.FRAGMENT_BOOKMARKS_AUDIO);
      sKeys.put("layout/fragment_bookmarks_movie_0", LayoutIds.FRAGMENT_BOOKMARKS_MOVIE);
      sKeys.put("layout/fragment_bookmarks_product_0", LayoutIds.FRAGMENT_BOOKMARKS_PRODUCT);
      sKeys.put("layout/fragment_bookmarks_wrapper_0", LayoutIds.FRAGMENT_BOOKMARKS_WRAPPER);
      sKeys.put("layout/fragment_cart_0", LayoutIds.FRAGMENT_CART);
      sKeys.put("layout/fragment_cart_wrapper_0", LayoutIds.FRAGMENT_CART_WRAPPER);
      sKeys.put("layout/fragment_categories_detail_0", LayoutIds.FRAGMENT_CATEGORIES_DETAIL);
      sKeys.put("layout-sw600dp/fragment_first_onboarding_0", LayoutIds.FRAGMENT_FIRST_ONBOARDING);
      sKeys.put("layout/fragment_first_onboarding_0", LayoutIds.FRAGMENT_FIRST_ONBOARDING);
      sKeys.put("layout-sw600dp-land/fragment_first_onboarding_0", LayoutIds.FRAGMENT_FIRST_ONBOARDING);
      sKeys.put("layout/fragment_home_0", LayoutIds.FRAGMENT_HOME);
      sKeys.put("layout/fragment_home_wrapper_0", LayoutIds.FRAGMENT_HOME_WRAPPER);
      sKeys.put("layout/fragment_main_container_0", LayoutIds.FRAGMENT_MAIN_CONTAINER);
      // This key keeps the fragment_maintaince spelling of the tag checked in
      // createBindingGroupOne, and maps it to LayoutIds.FRAGMENT_MAINTACE.
      sKeys.put("layout/fragment_maintaince_0", LayoutIds.FRAGMENT_MAINTACE);
      sKeys.put("layout-sw600dp-land/fragment_media_0", LayoutIds.FRAGMENT_MEDIA);
      sKeys.put("layout-sw600dp/fragment_media_0", LayoutIds.FRAGMENT_MEDIA);
      sKeys.put("layout/fragment_media_0", LayoutIds.FRAGMENT_MEDIA);
      sKeys.put("layout/fragment_media_all_0", LayoutIds.FRAGMENT_MEDIA_ALL);
      sKeys.put("layout/fragment_media_all_little_press_0", LayoutIds.FRAGMENT_MEDIA_ALL_LITTLE_PRESS);
      sKeys.put("layout/fragment_media_article_0", LayoutIds.FRAGMENT_MEDIA_ARTICLE);
      sKeys.put("layout/fragment_media_audio_0", LayoutIds.FRAGMENT_MEDIA_AUDIO);
      sKeys.put("layout/fragment_media_feature_0", LayoutIds.FRAGMENT_MEDIA_FEATURE);
      sKeys.put("layout/fragment_media_feature_detail_0", LayoutIds.FRAGMENT_MEDIA_FEATURE_DETAIL);
      sKeys.put("layout/fragment_media_little_press_0", LayoutIds.FRAGMENT_MEDIA_LITTLE_PRESS);
      sKeys.put("layout/fragment_media_movie_0", LayoutIds.FRAGMENT_MEDIA_MOVIE);
      sKeys.put("layout/fragment_media_wrapper_0", LayoutIds.FRAGMENT_MEDIA_WRAPPER);
      sKeys.put("layout/fragment_movie_title_detail_0", LayoutIds.FRAGMENT_MOVIE_TITLE_DETAIL);
      sKeys.put("layout/fragment_movie_title_list_0", LayoutIds.FRAGMENT_MOVIE_TITLE_LIST);
      sKeys.put("layout/fragment_onboarding_0", LayoutIds.FRAGMENT_ONBOARDING);
      sKeys.put("layout/fragment_product_detail_webview_0", LayoutIds.FRAGMENT_PRODUCT_DETAIL_WEBVIEW);
      sKeys.put("layout/fragment_product_list_0", LayoutIds.FRAGMENT_PRODUCT_LIST);
      sKeys.put("layout-sw600dp/fragment_search_0", LayoutIds.FRAGMENT_SEARCH);
      sKeys.put("layout/fragment_search_0", LayoutIds.FRAGMENT_SEARCH);
      sKeys.put("layout-sw600dp-land/fragment_search_0", LayoutIds.FRAGMENT_SEARCH);
      sKeys.put("layout/fragment_search_all_0", LayoutIds.FRAGMENT_SEARCH_ALL);
      sKeys.put("layout/fragment_search_article_0", LayoutIds.FRAGMENT_SEARCH_ARTICLE);
      sKeys.put("layout/fragment_search_article_default_detail_0", LayoutIds.FRAGMENT_SEARCH_ARTICLE_DEFAULT_DETAIL);
      sKeys.put("layout/fragment_search_audio_0", LayoutIds.FRAGMENT_SEARCH_AUDIO);
      sKeys.put("layout/fragment_search_movie_0", LayoutIds.FRAGMENT_SEARCH_MOVIE);
      sKeys.put("layout/fragment_search_product_0", LayoutIds.FRAGMENT_SEARCH_PRODUCT);
      sKeys.put("layout-sw600dp/fragment_second_onboarding_0", LayoutIds.FRAGMENT_SECOND_ONBOARDING);
      sKeys.put("layout-sw600dp-land/fragment_second_onboarding_0", LayoutIds.FRAGMENT_SECOND_ONBOARDING);
      sKeys.put("layout/fragment_second_onboarding_0", LayoutIds.FRAGMENT_SECOND_ONBOARDING);
      sKeys.put("layout/fragment_slidebar_notification_0", LayoutIds.FRAGMENT_SLIDEBAR_NOTIFICATION);
      sKeys.put("layout/fragment_slidebar_policy_0", LayoutIds.FRAGMENT_SLIDEBAR_POLICY);
      sKeys.put("layout/fragment_splash_0", LayoutIds.FRAGMENT_SPLASH);
      sKeys.put("layout-sw600dp/fragment_store_0", LayoutIds.FRAGMENT_STORE);
      sKeys.put("layout/fragment_store_0", LayoutIds.FRAGMENT_STORE);
      sKeys.put("layout-sw600dp-land/fragment_store_0", LayoutIds.FRAGMENT_STORE);
      sKeys.put("layout/fragment_store_all_0", LayoutIds.FRAGMENT_STORE_ALL);
      sKeys.put("layout/fragment_store_category_0", LayoutIds.FRAGMENT_STORE_CATEGORY);
      sKeys.put("layout/fragment_store_free_shipping_0", LayoutIds.FRAGMENT_STORE_FREE_SHIPPING);
      // These two keys map to their LayoutIds constants by layout name; the unrelated class names
      // PribeVikBinding2 and LanlaDorBindingImpl appear only in createBindingGroupTwo.
      sKeys.put("layout/fragment_store_gift_0", LayoutIds.FRAGMENT_STORE_GIFT);
      sKeys.put("layout/fragment_store_instagram_0", LayoutIds.FRAGMENT_STORE_INSTAGRAM);
      sKeys.put("layout/fragment_store_limited_0", LayoutIds.FRAGMENT_STORE_LIMITED);
      sKeys.put("layout/fragment_store_new_arrival_0", LayoutIds.FRAGMENT_STORE_NEW_ARRIVAL);
      sKeys.put("layout/fragment_store_popular_0", LayoutIds.FRAGMENT_STORE_POPULAR);
      sKeys.put("layout/fragment_store_restock_0", LayoutIds.FRAGMENT_STORE_RESTOCK);
      sKeys.put("layout/fragment_store_wrapper_0", LayoutIds.FRAGMENT_STORE_WRAPPER);
      sKeys.put("layout-sw600dp-land/fragment_tutorial_0", LayoutIds.FRAGMENT_TUTORIAL);
      sKeys.put("layout-sw600dp/fragment_tutorial_0", LayoutIds.FRAGMENT_TUTORIAL);
      sKeys.put("layout/fragment_tutorial_0", LayoutIds.FRAGMENT_TUTORIAL);
      sKeys.put("layout/fragment_update_urls_0", LayoutIds.FRAGMENT_UPDATE_URLS);
      sKeys.put("layout/fragment_view_fcm_token_0", LayoutIds.FRAGMENT_VIEW_FCM_TOKEN);
      sKeys.put("layout/fragment_web_view_static_0", LayoutIds.FRAGMENT_WEB_VIEW_STATIC);
      sKeys.put("layout/header_0", LayoutIds.HEADER);
      sKeys.put("layout/header_product_list_0", LayoutIds.HEADER_PRODUCT_LIST);
      sKeys.put("layout/header_search_0", LayoutIds.HEADER_SEARCH);
      sKeys.put("layout/item_add_to_cart_0", LayoutIds.ITEM_ADD_TO_CART);
      sKeys.put("layout/item_add_to_cart_header_0", LayoutIds.ITEM_ADD_TO_CART_HEADER);
      sKeys.put("layout/item_article_list_0", LayoutIds.ITEM_ARTICLE_LIST);
      sKeys.put("layout/item_audio_list_0", LayoutIds.ITEM_AUDIO_LIST);
      sKeys.put("layout/item_bookmark_all_0", LayoutIds.ITEM_BOOKMARK_ALL);
      sKeys.put("layout/item_bookmarks_article_0", LayoutIds.ITEM_BOOKMARKS_ARTICLE);
      sKeys.put("layout/item_bookmarks_audio_0", LayoutIds.ITEM_BOOKMARKS_AUDIO);
      sKeys.put("layout/item_bookmarks_movie_0", LayoutIds.ITEM_BOOKMARKS_MOVIE);
      sKeys.put("layout/item_bookmarks_product_card_collection_0", LayoutIds.ITEM_BOOKMARKS_PRODUCT_CARD_COLLECTION);
      sKeys.put("layout/item_card_collection_include_0", LayoutIds.ITEM_CARD_COLLECTION_INCLUDE);
      sKeys.put("layout/item_card_include_0", LayoutIds.ITEM_CARD_INCLUDE);
      sKeys.put("layout/item_carousel_collection_include_0", LayoutIds.ITEM_CAROUSEL_COLLECTION_INCLUDE);
      sKeys.put("layout/item_carousel_include_0", LayoutIds.ITEM_CAROUSEL_INCLUDE);
      sKeys.put("layout/item_carousel_movie_include_0", LayoutIds.ITEM_CAROUSEL_MOVIE_INCLUDE);
      sKeys.put("layout/item_category_0", LayoutIds.ITEM_CATEGORY);
      sKeys.put("layout/item_end_list_short_movie_0", LayoutIds.ITEM_END_LIST_SHORT_MOVIE);
      sKeys.put("layout/item_header_audio_title_detail_0", LayoutIds.ITEM_HEADER_AUDIO_TITLE_DETAIL);
      sKeys.put("layout/item_home_card_0", LayoutIds.ITEM_HOME_CARD);
      sKeys.put("layout/item_home_card_collection_0", LayoutIds.ITEM_HOME_CARD_COLLECTION);
      sKeys.put("layout/item_home_carousel_0", LayoutIds.ITEM_HOME_CAROUSEL);
      sKeys.put("layout/item_home_carousel_collection_0", LayoutIds.ITEM_HOME_CAROUSEL_COLLECTION);
      sKeys.put("layout/item_home_carousel_movie_collection_0", LayoutIds.ITEM_HOME_CAROUSEL_MOVIE_COLLECTION);
      sKeys.put("layout/item_home_header_0", LayoutIds.ITEM_HOME_HEADER);
      sKeys.put("layout/item_home_information_0", LayoutIds.ITEM_HOME_INFORMATION);
      sKeys.put("layout/item_home_list_0", LayoutIds.ITEM_HOME_LIST);
      sKeys.put("layout/item_home_list_carousel_0", LayoutIds.ITEM_HOME_LIST_CAROUSEL);
      sKeys.put("layout/item_home_list_carousel_collection_0", LayoutIds.ITEM_HOME_LIST_CAROUSEL_COLLECTION);
      sKeys.put("layout/item_home_list_carousel_movie_collection_0", LayoutIds.ITEM_HOME_LIST_CAROUSEL_MOVIE_COLLECTION);
      sKeys.put("layout/item_home_menu_0", LayoutIds.ITEM_HOME_MENU);
      sKeys.put("layout/item_home_notice_0", LayoutIds.ITEM_HOME_NOTICE);
      sKeys.put("layout/item_home_text_message_0", LayoutIds.ITEM_HOME_TEXT_MESSAGE);
      sKeys.put("layout/item_issue_card_0", LayoutIds.ITEM_ISSUE_CARD);
      sKeys.put("layout/item_list_include_0", LayoutIds.ITEM_LIST_INCLUDE);
      sKeys.put("layout/item_little_press_card_collection_0", LayoutIds.ITEM_LITTLE_PRESS_CARD_COLLECTION);
      sKeys.put("layout/item_little_press_header_0", LayoutIds.ITEM_LITTLE_PRESS_HEADER);
      sKeys.put("layout/item_load_more_0", LayoutIds.ITEM_LOAD_MORE);
      sKeys.put("layout/item_media_audio_0", LayoutIds.ITEM_MEDIA_AUDIO);
      sKeys.put("layout/item_media_feature_detail_0", LayoutIds.ITEM_MEDIA_FEATURE_DETAIL);
      sKeys.put("layout/item_menu_include_0", LayoutIds.ITEM_MENU_INCLUDE);
      sKeys.put("layout/item_movie_0", LayoutIds.ITEM_MOVIE);
      sKeys.put("layout/item_movie_card_0", LayoutIds.ITEM_MOVIE_CARD);
      sKeys.put("layout/item_movie_list_title_0", LayoutIds.ITEM_MOVIE_LIST_TITLE);
      sKeys.put("layout/item_movie_title_0", LayoutIds.ITEM_MOVIE_TITLE);
      sKeys.put("layout/item_popup_short_movie_0", LayoutIds.ITEM_POPUP_SHORT_MOVIE);
      sKeys.put("layout/item_prod_in_short_movie_include_0", LayoutIds.ITEM_PROD_IN_SHORT_MOVIE_INCLUDE);
      sKeys.put("layout/item_product_card_collection_0", LayoutIds.ITEM_PRODUCT_CARD_COLLECTION);
      sKeys.put("layout/item_product_link_0", LayoutIds.ITEM_PRODUCT_LINK);
      sKeys.put("layout/item_search_article_default_0", LayoutIds.ITEM_SEARCH_ARTICLE_DEFAULT);
      sKeys.put("layout/item_search_audio_default_0", LayoutIds.ITEM_SEARCH_AUDIO_DEFAULT);
      sKeys.put("layout/item_search_header_0", LayoutIds.ITEM_SEARCH_HEADER);
      sKeys.put("layout/item_search_history_0", LayoutIds.ITEM_SEARCH_HISTORY);
      sKeys.put("layout/item_search_movie_0", LayoutIds.ITEM_SEARCH_MOVIE);
      sKeys.put("layout/item_search_product_default_0", LayoutIds.ITEM_SEARCH_PRODUCT_DEFAULT);
      sKeys.put("layout/item_share_0", LayoutIds.ITEM_SHARE);
      sKeys.put("layout/item_small_category_0", LayoutIds.ITEM_SMALL_CATEGORY);
      sKeys.put("layout/item_store_card_gift_0", LayoutIds.ITEM_STORE_CARD_GIFT);
      sKeys.put("layout/item_store_header_gift_0", LayoutIds.ITEM_STORE_HEADER_GIFT);
      sKeys.put("layout/item_store_text_menu_gift_0", LayoutIds.ITEM_STORE_TEXT_MENU_GIFT);
      sKeys.put("layout/item_store_title_category_0", LayoutIds.ITEM_STORE_TITLE_CATEGORY);
      sKeys.put("layout/item_title_article_0", LayoutIds.ITEM_TITLE_ARTICLE);
      sKeys.put("layout/mini_audio_0", LayoutIds.MINI_AUDIO);
      sKeys.put("layout/modal_add_to_card_0", LayoutIds.MODAL_ADD_TO_CARD);
      // The last key, for the layout with code 137 that createBindingGroupThree handles last.
      sKeys.put("layout/modal_share_0", LayoutIds.MODAL_SHARE);
    }
  }
}
