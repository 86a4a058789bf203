// View binding of res/layout/fragment_signup_new.xml. SignUpFragment.createBinding looks the views up
// itself and hands them to the constructor.
package com.lordazo.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.Override;

/**
 * Holds the sign-up layout's views as public final fields, filled only through the public
 * constructor; the class itself never looks a view up, so each view must already be found before
 * it is built. Unlike LlWorkPermitExpDateBinding, it has no static bind method.
 */
public final class SignUpBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is how ViewBinding callers reach the
   * layout's top view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bSave;

  /**
   * A ComposeView embedded in the XML layout; it shows nothing until its owner sets Compose
   * content on it.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * The et fields are TextInputLayout wrappers, not the text fields themselves, so their text is
   * read through getEditText() and errors are set on the wrapper.
   */
  @NonNull
  public final TextInputLayout etEmail;

  @NonNull
  public final TextInputLayout etNricFin;

  @NonNull
  public final TextInputLayout etPhone;

  @NonNull
  public final TextInputLayout etFullName;

  @NonNull
  public final TextInputLayout etEmployeeId;

  /**
   * The three ImageViews are dropdown and arrow icons beside the ID type, phone code and work
   * permit rows.
   */
  @NonNull
  public final ImageView ivIdTypeDropdown;

  @NonNull
  public final ImageView ivArrowPhoneCode;

  @NonNull
  public final ImageView ivWorkPermitDropdown;

  /**
   * The ll fields are the containers of whole rows, so showing or hiding one of them affects its
   * label and value together.
   */
  @NonNull
  public final LinearLayout llAssignmentStartDate;

  @NonNull
  public final LinearLayout llIdType;

  @NonNull
  public final LinearLayout llWorkPermit;

  /**
   * The work permit yes/no choice; its selected button is read from this RadioGroup.
   */
  @NonNull
  public final RadioGroup rgWorkPermitYesNo;

  /**
   * The ID type choices come from this Spinner's adapter, which the binding leaves unset.
   */
  @NonNull
  public final Spinner spIdType;

  /**
   * This is the AppCompat Toolbar, the type that AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The tv fields come in label/value pairs, such as tvAssignmentStartDateLabel with
   * tvAssignmentStartDate; tvPhoneCode holds the chosen dialling code.
   */
  @NonNull
  public final TextView tvAssignmentStartDate;

  @NonNull
  public final TextView tvAssignmentStartDateLabel;

  @NonNull
  public final TextView tvWorkPermitExpDateLabel;

  @NonNull
  public final TextView tvIdTypeLabel;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvEmployeeIdLabel;

  @NonNull
  public final TextView tvFullNameLabel;

  @NonNull
  public final TextView tvWorkPermitLabel;

  @NonNull
  public final TextView tvWorkPermitExpDate;

  public SignUpBinding(@NonNull FrameLayout rootView,
      @NonNull Button bSave,
      @NonNull ComposeView composeView,
      @NonNull TextInputLayout etEmail,
      @NonNull TextInputLayout etNricFin,
      @NonNull TextInputLayout etPhone,
      @NonNull TextInputLayout etFullName,
      @NonNull TextInputLayout etEmployeeId,
      @NonNull ImageView ivIdTypeDropdown,
      @NonNull ImageView ivArrowPhoneCode,
      @NonNull ImageView ivWorkPermitDropdown,
      @NonNull LinearLayout llAssignmentStartDate,
      @NonNull LinearLayout llIdType,
      @NonNull LinearLayout llWorkPermit,
      @NonNull RadioGroup rgWorkPermitYesNo,
      @NonNull Spinner spIdType,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvAssignmentStartDate,
      @NonNull TextView tvAssignmentStartDateLabel,
      @NonNull TextView tvWorkPermitExpDateLabel,
      @NonNull TextView tvIdTypeLabel,
      @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvEmailLabel,
      @NonNull TextView tvPhoneCode,
      @NonNull TextView tvEmployeeIdLabel,
      @NonNull TextView tvFullNameLabel,
      @NonNull TextView tvWorkPermitLabel,
      @NonNull TextView tvWorkPermitExpDate) {
    // Each assignment stores the reference it is given, with no lookup or copy.
    this.rootView = rootView;
    this.bSave = bSave;
    this.composeView = composeView;
    this.etEmail = etEmail;
    this.etNricFin = etNricFin;
    this.etPhone = etPhone;
    this.etFullName = etFullName;
    this.etEmployeeId = etEmployeeId;
    this.ivIdTypeDropdown = ivIdTypeDropdown;
    this.ivArrowPhoneCode = ivArrowPhoneCode;
    this.ivWorkPermitDropdown = ivWorkPermitDropdown;
    this.llAssignmentStartDate = llAssignmentStartDate;
    this.llIdType = llIdType;
    this.llWorkPermit = llWorkPermit;
    this.rgWorkPermitYesNo = rgWorkPermitYesNo;
    this.spIdType = spIdType;
    this.toolbar = toolbar;
    this.tvAssignmentStartDate = tvAssignmentStartDate;
    this.tvAssignmentStartDateLabel = tvAssignmentStartDateLabel;
    this.tvWorkPermitExpDateLabel = tvWorkPermitExpDateLabel;
    this.tvIdTypeLabel = tvIdTypeLabel;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvEmailLabel = tvEmailLabel;
    this.tvPhoneCode = tvPhoneCode;
    this.tvEmployeeIdLabel = tvEmployeeIdLabel;
    this.tvFullNameLabel = tvFullNameLabel;
    this.tvWorkPermitLabel = tvWorkPermitLabel;
    this.tvWorkPermitExpDate = tvWorkPermitExpDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout instance that was passed to the constructor.
    return rootView;
  }
}
