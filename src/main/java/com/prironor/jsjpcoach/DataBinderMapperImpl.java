/*
 * Resolves layout resource ids and view tags to the binding class for each of twenty layouts, and
 * turns binding variable ids into names. A layout id passed to getDataBinder is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 20. The root view's tag is then
 * compared with the one string expected for that layout before the matching binding is built.
 * getLayoutId runs the reverse path, from tag string to layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. The lookup tables are static, filled once in static
 * initializers and read by the methods here, while collectDependencies hands back two further
 * mappers.
 */
package com.prironor.jsjpcoach;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prironor.jsjpcoach.databinding.ActivityApplyTongjiLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.ActivityGenerateCodeLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.ActivityInschoolStuListLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.ActivityMainLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.ActivityMystuListLayout2BindingImpl;
import com.prironor.jsjpcoach.databinding.ActivityMystuListLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.ActivityPersonalInfoLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.ActivitySearchStuLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.ActivityStuDetailLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.FrgDateSelectLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.FrgFaceCompareLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.FrgMyStudentRootLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.FrgSignRecordLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.FrgStatisticFourLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.FrgStatisticThreeLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.FrgStuInfoDetailLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.FrgStuTheoryResultlistLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.FrgYbmStudentListLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.IncludeTitleLayoutBindingImpl;
import com.prironor.jsjpcoach.databinding.ItemFaceCompareTitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts. Each lookup method answers only for entries in its own tables
 * and returns null or 0 for anything else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run densely from 1 to 20, in the same order as the static block and the switch. 0 is
   * left free because SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as
   * a layout outside this table. Adding a layout needs a new constant, a put below, a switch case
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAPPLYTONGJILAYOUT = 1;

  private static final int LAYOUT_ACTIVITYGENERATECODELAYOUT = 2;

  private static final int LAYOUT_ACTIVITYINSCHOOLSTULISTLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYMAINLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYMYSTULISTLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYMYSTULISTLAYOUT2 = 6;

  private static final int LAYOUT_ACTIVITYPERSONALINFOLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYSEARCHSTULAYOUT = 8;

  private static final int LAYOUT_ACTIVITYSTUDETAILLAYOUT = 9;

  private static final int LAYOUT_FRGDATESELECTLAYOUT = 10;

  private static final int LAYOUT_FRGFACECOMPARELAYOUT = 11;

  private static final int LAYOUT_FRGMYSTUDENTROOTLAYOUT = 12;

  private static final int LAYOUT_FRGSIGNRECORDLAYOUT = 13;

  private static final int LAYOUT_FRGSTATISTICFOURLAYOUT = 14;

  private static final int LAYOUT_FRGSTATISTICTHREELAYOUT = 15;

  private static final int LAYOUT_FRGSTUINFODETAILLAYOUT = 16;

  private static final int LAYOUT_FRGSTUTHEORYRESULTLISTLAYOUT = 17;

  private static final int LAYOUT_FRGYBMSTUDENTLISTLAYOUT = 18;

  private static final int LAYOUT_INCLUDETITLELAYOUT = 19;

  private static final int LAYOUT_ITEMFACECOMPARETITLELAYOUT = 20;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The initial capacity of
   * 20 matches the twenty puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Translating resource ids into small fixed ints lets getDataBinder switch on constant case
    // labels instead of comparing against each R.layout value in turn.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_tongji_layout, LAYOUT_ACTIVITYAPPLYTONGJILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_code_layout, LAYOUT_ACTIVITYGENERATECODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inschool_stu_list_layout, LAYOUT_ACTIVITYINSCHOOLSTULISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_layout, LAYOUT_ACTIVITYMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mystu_list_layout, LAYOUT_ACTIVITYMYSTULISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mystu_list_layout2, LAYOUT_ACTIVITYMYSTULISTLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_layout, LAYOUT_ACTIVITYPERSONALINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_stu_layout, LAYOUT_ACTIVITYSEARCHSTULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stu_detail_layout, LAYOUT_ACTIVITYSTUDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_date_select_layout, LAYOUT_FRGDATESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_face_compare_layout, LAYOUT_FRGFACECOMPARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_my_student_root_layout, LAYOUT_FRGMYSTUDENTROOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_sign_record_layout, LAYOUT_FRGSIGNRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_statistic_four_layout, LAYOUT_FRGSTATISTICFOURLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_statistic_three_layout, LAYOUT_FRGSTATISTICTHREELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_stu_info_detail_layout, LAYOUT_FRGSTUINFODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_stu_theory_resultlist_layout, LAYOUT_FRGSTUTHEORYRESULTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_ybm_student_list_layout, LAYOUT_FRGYBMSTUDENTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_layout, LAYOUT_INCLUDETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_compare_title_layout, LAYOUT_ITEMFACECOMPARETITLELAYOUT);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.activity_main_layout maps to 4,
   * and case LAYOUT_ACTIVITYMAINLAYOUT accepts only the tag "layout/activity_main_layout_0". It
   * then returns a new ActivityMainLayoutBindingImpl wrapping the component and view. An unknown
   * layoutId returns null without touching view. For a known layout, view must be non-null, since
   * getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids go on. A layout outside the table reads as 0 and drops straight to
    // the final return.
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a tagless view fails with the same message
      // whichever layout was requested.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact match against the expected tag, then construction
      // of that layout's binding. There is no fallthrough because every case either returns or
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYTONGJILAYOUT: {
          // equals is called on the literal, so a tag of any type is compared without a cast. A
          // String tag naming another layout, or a non-String tag, fails the test.
          if ("layout/activity_apply_tongji_layout_0".equals(tag)) {
            return new ActivityApplyTongjiLayoutBindingImpl(component, view);
          }
          // The message includes the received tag, showing which tag was found on a view passed
          // with this layout id.
          throw new IllegalArgumentException("The tag for activity_apply_tongji_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATECODELAYOUT: {
          if ("layout/activity_generate_code_layout_0".equals(tag)) {
            return new ActivityGenerateCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSCHOOLSTULISTLAYOUT: {
          if ("layout/activity_inschool_stu_list_layout_0".equals(tag)) {
            return new ActivityInschoolStuListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inschool_stu_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINLAYOUT: {
          if ("layout/activity_main_layout_0".equals(tag)) {
            return new ActivityMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTULISTLAYOUT: {
          if ("layout/activity_mystu_list_layout_0".equals(tag)) {
            return new ActivityMystuListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mystu_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTULISTLAYOUT2: {
          if ("layout/activity_mystu_list_layout2_0".equals(tag)) {
            return new ActivityMystuListLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mystu_list_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFOLAYOUT: {
          if ("layout/activity_personal_info_layout_0".equals(tag)) {
            return new ActivityPersonalInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTULAYOUT: {
          if ("layout/activity_search_stu_layout_0".equals(tag)) {
            return new ActivitySearchStuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_stu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDETAILLAYOUT: {
          if ("layout/activity_stu_detail_layout_0".equals(tag)) {
            return new ActivityStuDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stu_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGDATESELECTLAYOUT: {
          if ("layout/frg_date_select_layout_0".equals(tag)) {
            return new FrgDateSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_date_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGFACECOMPARELAYOUT: {
          if ("layout/frg_face_compare_layout_0".equals(tag)) {
            return new FrgFaceCompareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_face_compare_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMYSTUDENTROOTLAYOUT: {
          if ("layout/frg_my_student_root_layout_0".equals(tag)) {
            return new FrgMyStudentRootLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_my_student_root_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSIGNRECORDLAYOUT: {
          if ("layout/frg_sign_record_layout_0".equals(tag)) {
            return new FrgSignRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_sign_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSTATISTICFOURLAYOUT: {
          if ("layout/frg_statistic_four_layout_0".equals(tag)) {
            return new FrgStatisticFourLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_statistic_four_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSTATISTICTHREELAYOUT: {
          if ("layout/frg_statistic_three_layout_0".equals(tag)) {
            return new FrgStatisticThreeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_statistic_three_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSTUINFODETAILLAYOUT: {
          if ("layout/frg_stu_info_detail_layout_0".equals(tag)) {
            return new FrgStuInfoDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_stu_info_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSTUTHEORYRESULTLISTLAYOUT: {
          if ("layout/frg_stu_theory_resultlist_layout_0".equals(tag)) {
            return new FrgStuTheoryResultlistLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_stu_theory_resultlist_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGYBMSTUDENTLISTLAYOUT: {
          if ("layout/frg_ybm_student_list_layout_0".equals(tag)) {
            return new FrgYbmStudentListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_ybm_student_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLELAYOUT: {
          if ("layout/include_title_layout_0".equals(tag)) {
            return new IncludeTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACECOMPARETITLELAYOUT: {
          if ("layout/item_face_compare_title_layout_0".equals(tag)) {
            return new ItemFaceCompareTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face_compare_title_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the twenty, so callers get null rather than an
    // exception.
    return null;
  }

  /**
   * Multi-root counterpart. It returns null for a null or empty array and for unknown layouts. For
   * a known layout it reads only the tag of views[0] and throws when that tag is null. Otherwise
   * it also ends in null, since no case here builds a binding for any of the twenty layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views[0] below is never read from a null array or past the end of an
    // empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its layout resource id. For example,
   * "layout/include_title_layout_0" gives R.layout.include_title_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 up front. HashMap.get(null) would find no entry here, so the result would
    // be the same.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag yields 0 rather than null, because the return type is int and unboxing a null
    // Integer would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id: 0 gives "_all" and 1 to 9 give the names listed in InnerBrLookup.
   * Any other id returns null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding two new mapper instances. One comes from the AndroidX
   * data binding base adapters package and one from another library. The initial capacity of 2
   * matches those two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids to names. Ids 0 to 9 are dense, with "_all" at 0 and the rest in
   * alphabetical order of name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "applyModel");
      sKeys.put(2, "click");
      sKeys.put(3, "clickProxy");
      sKeys.put(4, "isShow");
      sKeys.put(5, "model");
      sKeys.put(6, "personalModel");
      sKeys.put(7, "stuDetailModel");
      sKeys.put(8, "stuModel");
      sKeys.put(9, "titleStr");
    }
  }

  /**
   * Tag string to layout resource id for all twenty layouts. Each key equals the literal that
   * getDataBinder expects for the same layout, so a tag that getLayoutId resolves is also accepted
   * by getDataBinder for that id. Both places must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_apply_tongji_layout_0", R.layout.activity_apply_tongji_layout);
      sKeys.put("layout/activity_generate_code_layout_0", R.layout.activity_generate_code_layout);
      sKeys.put("layout/activity_inschool_stu_list_layout_0", R.layout.activity_inschool_stu_list_layout);
      sKeys.put("layout/activity_main_layout_0", R.layout.activity_main_layout);
      sKeys.put("layout/activity_mystu_list_layout_0", R.layout.activity_mystu_list_layout);
      sKeys.put("layout/activity_mystu_list_layout2_0", R.layout.activity_mystu_list_layout2);
      sKeys.put("layout/activity_personal_info_layout_0", R.layout.activity_personal_info_layout);
      sKeys.put("layout/activity_search_stu_layout_0", R.layout.activity_search_stu_layout);
      sKeys.put("layout/activity_stu_detail_layout_0", R.layout.activity_stu_detail_layout);
      sKeys.put("layout/frg_date_select_layout_0", R.layout.frg_date_select_layout);
      sKeys.put("layout/frg_face_compare_layout_0", R.layout.frg_face_compare_layout);
      sKeys.put("layout/frg_my_student_root_layout_0", R.layout.frg_my_student_root_layout);
      sKeys.put("layout/frg_sign_record_layout_0", R.layout.frg_sign_record_layout);
      sKeys.put("layout/frg_statistic_four_layout_0", R.layout.frg_statistic_four_layout);
      sKeys.put("layout/frg_statistic_three_layout_0", R.layout.frg_statistic_three_layout);
      sKeys.put("layout/frg_stu_info_detail_layout_0", R.layout.frg_stu_info_detail_layout);
      sKeys.put("layout/frg_stu_theory_resultlist_layout_0", R.layout.frg_stu_theory_resultlist_layout);
      sKeys.put("layout/frg_ybm_student_list_layout_0", R.layout.frg_ybm_student_list_layout);
      sKeys.put("layout/include_title_layout_0", R.layout.include_title_layout);
      sKeys.put("layout/item_face_compare_title_layout_0", R.layout.item_face_compare_title_layout);
    }
  }
}
