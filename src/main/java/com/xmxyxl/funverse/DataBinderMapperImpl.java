/*
 * Finds the generated binding class for a layout. getDataBinder turns an R.layout id into a
 * private constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected "layout/<name>_0" string, and builds the matching binding; a layout it does not know
 * gives null. getLayoutId and convertBrIdToString go the other way, from tag to layout id and from
 * variable id to name, using holder tables that are built on first use. collectDependencies
 * returns the other mappers that data binding also uses.
 */
package com.xmxyxl.funverse;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priretec.funverse.databinding.ActivityBindPhoneBindingImpl;
import com.priretec.funverse.databinding.ActivityBuyEnergyBindingImpl;
import com.priretec.funverse.databinding.ActivityChangeRippleBackgroundBindingImpl;
import com.priretec.funverse.databinding.ActivityChatMemoryBindingImpl;
import com.priretec.funverse.databinding.ActivityEnergyBalanceBindingImpl;
import com.priretec.funverse.databinding.ActivityIntimacyHomeBindingImpl;
import com.priretec.funverse.databinding.ActivityNfcControlBindingImpl;
import com.priretec.funverse.databinding.ActivityPulseOneBindingImpl;
import com.priretec.funverse.databinding.ActivityRingChallengePlayBindingImpl;
import com.priretec.funverse.databinding.ActivityRingDetailBindingImpl;
import com.priretec.funverse.databinding.DialogAirotbotChargeBindingImpl;
import com.priretec.funverse.databinding.DialogOperationCustomBindingImpl;
import com.priretec.funverse.databinding.DialogQuiteAppBindingImpl;
import com.priretec.funverse.databinding.DialogRingRawDataBindingImpl;
import com.priretec.funverse.databinding.DialogSelectRobotBindingImpl;
import com.priretec.funverse.databinding.DialogSignBindingImpl;
import com.priretec.funverse.databinding.DialogWebMessageBindingImpl;
import com.priretec.funverse.databinding.FragmentDreamRobotBindingImpl;
import com.priretec.funverse.databinding.FragmentMessageActivityBindingImpl;
import com.priretec.funverse.databinding.ItemBarrageBindingImpl;
import com.priretec.funverse.databinding.ItemChatAiNoticeBindingImpl;
import com.priretec.funverse.databinding.ItemChatPluginBindingImpl;
import com.priretec.funverse.databinding.ItemConnectionRecordBindingImpl;
import com.priretec.funverse.databinding.ItemNoiseImageBindingImpl;
import com.priretec.funverse.databinding.ItemOperationCountDownBindingImpl;
import com.priretec.funverse.databinding.ItemQuickSelectPlugBindingImpl;
import com.priretec.funverse.databinding.ItemRingChallengeLevelBindingImpl;
import com.priretec.funverse.databinding.ItemRippleBackgroundBindingImpl;
import com.priretec.funverse.databinding.ItemVoicePlatformPopBindingImpl;
import com.priretec.funverse.databinding.ItemWebMessageBindingImpl;
import com.priretec.funverse.databinding.ViewEmptyBindingImpl;
import com.priretec.funverse.databinding.ViewFloatBindingImpl;
import com.priretec.funverse.databinding.FragmentDeviceBindingImpl;
import com.priretec.funverse.databinding.DialogConnectingBindingImpl;
import com.priretec.funverse.databinding.FragmentTabClubBindingImpl;
import com.priretec.funverse.databinding.LayoutClubRippleBindingImpl;
import com.priretec.funverse.databinding.ItemClubRecommendBindingImpl;
import com.priretec.funverse.databinding.ItemClubMineMomentBindingImpl;
import com.priretec.funverse.databinding.ItemClubFollowBindingImpl;
import com.priretec.funverse.databinding.FragmentTabMessageBindingImpl;
import com.priretec.funverse.databinding.ItemMessageBindingImpl;
import com.priretec.funverse.databinding.ItemMessageActivityBindingImpl;
import com.priretec.funverse.databinding.FragmentNoticeBindingImpl;
import com.priretec.funverse.databinding.ItemNoticeBindingImpl;
import com.priretec.funverse.databinding.ActivityNoticeBindingImpl;
import com.priretec.funverse.databinding.FragmentTabMineBindingImpl;
import com.priretec.funverse.databinding.FragmentMineChildBindingImpl;
import com.priretec.funverse.databinding.DialogSideMenuBindingImpl;
import com.priretec.funverse.databinding.ItemMineVoiceBindingImpl;
import com.priretec.funverse.databinding.ViewGestureHandBindingImpl;
import com.priretec.funverse.databinding.ViewRipplePlayBindingImpl;
import com.priretec.funverse.databinding.ViewRippleChartBindingImpl;
import com.priretec.funverse.databinding.ActivityMainBindingImpl;
import com.priretec.funverse.databinding.ItemMainTabBindingImpl;
import com.priretec.funverse.databinding.ViewCornerMarkBindingImpl;
import com.priretec.funverse.databinding.FragmentTabTestBindingImpl;
import com.priretec.funverse.databinding.DialogCommonBindingImpl;
import com.priretec.funverse.databinding.DialogYoungBindingImpl;
import com.priretec.funverse.databinding.DialogPrivacyPolicyBindingImpl;
import com.priretec.funverse.databinding.DialogPrivacyPolicyRemainBindingImpl;
import com.priretec.funverse.databinding.DialogEditNameBindingImpl;
import com.priretec.funverse.databinding.DialogDailyCoinBindingImpl;
import com.priretec.funverse.databinding.DialogFilterSexBindingImpl;
import com.priretec.funverse.databinding.DialogBindDeviceRobotBindingImpl;
import com.priretec.funverse.databinding.DialogNewVersionBindingImpl;
import com.priretec.funverse.databinding.ActivityYoungBindingImpl;
import com.priretec.funverse.databinding.ActivityYoungAgeBindingImpl;
import com.priretec.funverse.databinding.FragmentTabHomeBindingImpl;
import com.priretec.funverse.databinding.FragmentHomeMainBindingImpl;
import com.priretec.funverse.databinding.ItemHomeRobotBindingImpl;
import com.priretec.funverse.databinding.FragmentDiscoverBindingImpl;
import com.priretec.funverse.databinding.FragmentMyRobotBindingImpl;
import com.priretec.funverse.databinding.ActivityRobotListBindingImpl;
import com.priretec.funverse.databinding.ActivitySearchBindingImpl;
import com.priretec.funverse.databinding.ItemAiRobotBindingImpl;
import com.priretec.funverse.databinding.ItemHotTopRobotBindingImpl;
import com.priretec.funverse.databinding.ItemMyRobotBindingImpl;
import com.priretec.funverse.databinding.ItemMyRobotAddBindingImpl;
import com.priretec.funverse.databinding.ItemDiscoverTypeBindingImpl;
import com.priretec.funverse.databinding.ItemSearchTagBindingImpl;
import com.priretec.funverse.databinding.ViewCountDownBindingImpl;
import com.priretec.funverse.databinding.ItemBinderBannerBindingImpl;
import com.priretec.funverse.databinding.ItemBinderKingKongBindingImpl;
import com.priretec.funverse.databinding.ItemKingKongBindingImpl;
import com.priretec.funverse.databinding.ItemBinderShowcaseBindingImpl;
import com.priretec.funverse.databinding.ItemBinderShowcase2BindingImpl;
import com.priretec.funverse.databinding.ItemBinderSingleShowcase2BindingImpl;
import com.priretec.funverse.databinding.ItemShowcaseHorizontalBindingImpl;
import com.priretec.funverse.databinding.ItemShowcaseVerticalBindingImpl;
import com.priretec.funverse.databinding.ItemShowcaseLeft1Right1BindingImpl;
import com.priretec.funverse.databinding.ItemShowcaseLeft1Right2BindingImpl;
import com.priretec.funverse.databinding.ItemShowcaseLeft2Right1BindingImpl;
import com.priretec.funverse.databinding.ItemShowcaseLeft2Right2BindingImpl;
import com.priretec.funverse.databinding.ItemShowcaseUp1Down2BindingImpl;
import com.priretec.funverse.databinding.ItemShowcaseUp2Down1BindingImpl;
import com.priretec.funverse.databinding.DialogCommonPermissionBindingImpl;
import com.priretec.funverse.databinding.ItemAiRobotTagBindingImpl;
import com.priretec.funverse.databinding.DialogWebBindingImpl;
import com.priretec.funverse.databinding.ActivityRemoteControlBindingImpl;
import com.priretec.funverse.databinding.DialogSearchIdBindingImpl;
import com.priretec.funverse.databinding.DialogDynamicCodeBindingImpl;
import com.priretec.funverse.databinding.DialogSearchResultBindingImpl;
import com.priretec.funverse.databinding.DialogConnectInviteBindingImpl;
import com.priretec.funverse.databinding.DialogDeviceMemberBindingImpl;
import com.priretec.funverse.databinding.ItemRemoteModeBindingImpl;
import com.priretec.funverse.databinding.ItemVideoTutorialBindingImpl;
import com.priretec.funverse.databinding.DialogConnectStatusBindingImpl;
import com.priretec.funverse.databinding.ActivityCloseSpaceBindingImpl;
import com.priretec.funverse.databinding.ActivityConnectControlBindingImpl;
import com.priretec.funverse.databinding.ActivityConnectStatusBindingImpl;
import com.priretec.funverse.databinding.ActivityQrcodeShareBindingImpl;
import com.priretec.funverse.databinding.ActivityVideoTutorialBindingImpl;
import com.priretec.funverse.databinding.ActivityRelationshipSettingBindingImpl;
import com.priretec.funverse.databinding.ActivityDevelopToolBindingImpl;
import com.priretec.funverse.databinding.ActivityTestBindingImpl;
import com.priretec.funverse.databinding.ActivitySplashBindingImpl;
import com.priretec.funverse.databinding.DialogConfirmAdultBindingImpl;
import com.priretec.funverse.databinding.DialogConfirmRobotBindingImpl;
import com.priretec.funverse.databinding.DialogDeleteConfimBindingImpl;
import com.priretec.funverse.databinding.DialogEditTextBindingImpl;
import com.priretec.funverse.databinding.DialogPictureSelectPermissionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The LAYOUT_ constants are keys private to this class. Only two things about them matter: each
 * must be positive, because the lookup returns 0 for an unknown layout, and each must be distinct,
 * because they are switch case labels.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Adding a layout takes four edits: a constant here, an entry in the static block, a case in
   * getDataBinder, and a tag key in InnerLayoutIdLookup. Leaving out the lookup entry or the case
   * makes getDataBinder return null for that layout; leaving out the tag key makes getLayoutId
   * return 0.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 1;
  private static final int LAYOUT_ACTIVITYBUYENERGY = 2;
  private static final int LAYOUT_ACTIVITYCHANGERIPPLEBACKGROUND = 3;
  private static final int LAYOUT_ACTIVITYCHATMEMORY = 4;
  private static final int LAYOUT_ACTIVITYENERGYBALANCE = 5;
  private static final int LAYOUT_ACTIVITYINTIMACYHOME = 6;
  private static final int LAYOUT_ACTIVITYNFCCONTROL = 7;
  private static final int LAYOUT_ACTIVITYPULSEONE = 8;
  private static final int LAYOUT_ACTIVITYRINGCHALLENGEPLAY = 9;
  private static final int LAYOUT_ACTIVITYRINGDETAIL = 10;
  private static final int LAYOUT_DIALOGAIROTBOTCHARGE = 11;
  private static final int LAYOUT_DIALOGOPERATIONCUSTOM = 12;
  private static final int LAYOUT_DIALOGQUITEAPP = 13;
  private static final int LAYOUT_DIALOGRINGRAWDATA = 14;
  private static final int LAYOUT_DIALOGSELECTROBOT = 15;
  private static final int LAYOUT_DIALOGSIGN = 16;
  private static final int LAYOUT_DIALOGWEBMESSAGE = 17;
  private static final int LAYOUT_FRAGMENTDREAMROBOT = 18;
  private static final int LAYOUT_FRAGMENTMESSAGEACTIVITY = 19;
  private static final int LAYOUT_ITEMBARRAGE = 20;
  private static final int LAYOUT_ITEMCHATAINOTICE = 21;
  private static final int LAYOUT_ITEMCHATPLUGIN = 22;
  private static final int LAYOUT_ITEMCONNECTIONRECORD = 23;
  private static final int LAYOUT_ITEMNOISEIMAGE = 24;
  private static final int LAYOUT_ITEMOPERATIONCOUNTDOWN = 25;
  private static final int LAYOUT_ITEMQUICKSELECTPLUG = 26;
  private static final int LAYOUT_ITEMRINGCHALLENGELEVEL = 27;
  private static final int LAYOUT_ITEMRIPPLEBACKGROUND = 28;
  private static final int LAYOUT_ITEMVOICEPLATFORMPOP = 29;
  private static final int LAYOUT_ITEMWEBMESSAGE = 30;
  private static final int LAYOUT_VIEWEMPTY = 31;
  private static final int LAYOUT_VIEWFLOAT = 32;
  private static final int LAYOUT_FRAGMENTDEVICE = 33;
  private static final int LAYOUT_DIALOGCONNECTING = 34;
  private static final int LAYOUT_FRAGMENTTABCLUB = 35;
  private static final int LAYOUT_LAYOUTCLUBRIPPLE = 36;
  private static final int LAYOUT_ITEMCLUBRECOMMEND = 37;
  private static final int LAYOUT_ITEMCLUBMINEMOMENT = 38;
  private static final int LAYOUT_ITEMCLUBFOLLOW = 39;
  private static final int LAYOUT_FRAGMENTTABMESSAGE = 40;
  private static final int LAYOUT_ITEMMESSAGE = 41;
  private static final int LAYOUT_ITEMMESSAGEACTIVITY = 42;
  private static final int LAYOUT_FRAGMENTNOTICE = 43;
  private static final int LAYOUT_ITEMNOTICE = 44;
  private static final int LAYOUT_ACTIVITYNOTICE = 45;
  private static final int LAYOUT_FRAGMENTTABMINE = 46;
  private static final int LAYOUT_FRAGMENTMINECHILD = 47;
  private static final int LAYOUT_DIALOGSIDEMENU = 48;
  private static final int LAYOUT_ITEMMINEVOICE = 49;
  private static final int LAYOUT_VIEWGESTUREHAND = 50;
  private static final int LAYOUT_VIEWRIPPLEPLAY = 51;
  private static final int LAYOUT_VIEWRIPPLECHART = 52;
  private static final int LAYOUT_ACTIVITYMAIN = 53;
  private static final int LAYOUT_ITEMMAINTAB = 54;
  private static final int LAYOUT_VIEWCORNERMARK = 55;
  private static final int LAYOUT_FRAGMENTTABTEST = 56;
  private static final int LAYOUT_DIALOGCOMMON = 57;
  private static final int LAYOUT_DIALOGYOUNG = 58;
  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 59;
  private static final int LAYOUT_DIALOGPRIVACYPOLICYREMAIN = 60;
  private static final int LAYOUT_DIALOGEDITNAME = 61;
  private static final int LAYOUT_DIALOGDAILYCOIN = 62;
  private static final int LAYOUT_DIALOGFILTERSEX = 63;
  private static final int LAYOUT_DIALOGBINDDEVICEROBOT = 64;
  private static final int LAYOUT_DIALOGNEWVERSION = 65;
  private static final int LAYOUT_ACTIVITYYOUNG = 66;
  private static final int LAYOUT_ACTIVITYYOUNGAGE = 67;
  private static final int LAYOUT_FRAGMENTTABHOME = 68;
  private static final int LAYOUT_FRAGMENTHOMEMAIN = 69;
  private static final int LAYOUT_ITEMHOMEROBOT = 70;
  private static final int LAYOUT_FRAGMENTDISCOVER = 71;
  private static final int LAYOUT_FRAGMENTMYROBOT = 72;
  private static final int LAYOUT_ACTIVITYROBOTLIST = 73;
  private static final int LAYOUT_ACTIVITYSEARCH = 74;
  private static final int LAYOUT_ITEMAIROBOT = 75;
  private static final int LAYOUT_ITEMHOTTOPROBOT = 76;
  private static final int LAYOUT_ITEMMYROBOT = 77;
  private static final int LAYOUT_ITEMMYROBOTADD = 78;
  private static final int LAYOUT_ITEMDISCOVERTYPE = 79;
  private static final int LAYOUT_ITEMSEARCHTAG = 80;
  private static final int LAYOUT_VIEWCOUNTDOWN = 81;
  private static final int LAYOUT_ITEMBINDERBANNER = 82;
  private static final int LAYOUT_ITEMBINDERKINGKONG = 83;
  private static final int LAYOUT_ITEMKINGKONG = 84;
  private static final int LAYOUT_ITEMBINDERSHOWCASE = 85;
  private static final int LAYOUT_ITEMBINDERSHOWCASE2 = 86;
  private static final int LAYOUT_ITEMBINDERSINGLESHOWCASE2 = 87;
  private static final int LAYOUT_ITEMSHOWCASEHORIZONTAL = 88;
  private static final int LAYOUT_ITEMSHOWCASEVERTICAL = 89;
  private static final int LAYOUT_ITEMSHOWCASELEFT1RIGHT1 = 90;
  private static final int LAYOUT_ITEMSHOWCASELEFT1RIGHT2 = 91;
  private static final int LAYOUT_ITEMSHOWCASELEFT2RIGHT1 = 92;
  private static final int LAYOUT_ITEMSHOWCASELEFT2RIGHT2 = 93;
  private static final int LAYOUT_ITEMSHOWCASEUP1DOWN2 = 94;
  private static final int LAYOUT_ITEMSHOWCASEUP2DOWN1 = 95;
  private static final int LAYOUT_ACTIVITYLOGIN = 96;
  private static final int LAYOUT_ACTIVITYREGISTER = 97;
  private static final int LAYOUT_ACTIVITYINVITECODE = 98;
  private static final int LAYOUT_ACTIVITYSELECTSEX = 99;
  private static final int LAYOUT_ACTIVITYSELECTTAG = 100;
  private static final int LAYOUT_ACTIVITYEMERGENCYCONTACT = 101;
  private static final int LAYOUT_ACTIVITYSETTING = 102;
  private static final int LAYOUT_ACTIVITYACCOUNT = 103;
  private static final int LAYOUT_ACTIVITYPASSWRODSECOND = 104;
  private static final int LAYOUT_ACTIVITYPASSWORDMANAGER = 105;
  private static final int LAYOUT_ACTIVITYPASSWORDSETTING = 106;
  private static final int LAYOUT_ACTIVITYPASSWORDUNLOCK = 107;
  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 108;
  private static final int LAYOUT_ACTIVITYREALNAMEAUTH = 109;
  private static final int LAYOUT_ACTIVITYIDCONFIRM = 110;
  private static final int LAYOUT_ACTIVITYIDINFO = 111;
  private static final int LAYOUT_ACTIVITYAUTHSTATUS = 112;
  private static final int LAYOUT_DIALOGREALNAMEAUTH = 113;
  private static final int LAYOUT_DIALOGUNREALAUTH = 114;
  private static final int LAYOUT_DIALOGPHONEPREFIXSELECTOR = 115;
  private static final int LAYOUT_DIALOGSELECTACTION = 116;
  private static final int LAYOUT_ACTIVITYGESTUREPASSWORD = 117;
  private static final int LAYOUT_DIALOGGESTUREPASSWORD = 118;
  private static final int LAYOUT_DIALOGCOMMONPERMISSION = 119;
  private static final int LAYOUT_ITEMAIROBOTTAG = 120;

  private static final int LAYOUT_ACTIVITYAIROBOT = 121;
  private static final int LAYOUT_FRAGMENTROBOTABOUT = 122;
  private static final int LAYOUT_FRAGMENTROBOTSTORIES = 123;
  private static final int LAYOUT_ITEMROBOTSTORY = 124;
  private static final int LAYOUT_FRAGMENTROBOTCOMMENT = 125;
  private static final int LAYOUT_ITEMROBOTCOMMENT = 126;
  private static final int LAYOUT_DIALOGOPENROBOT = 127;
  private static final int LAYOUT_DIALOGROBOTDELETE = 128;
  private static final int LAYOUT_DIALOGROBOTDESC = 129;
  private static final int LAYOUT_DIALOGROBOTIMAGE = 130;
  private static final int LAYOUT_ITEMROBOTIMAGE = 131;

  private static final int LAYOUT_DIALOGROBOTCOMMENT = 132;
  private static final int LAYOUT_ACTIVITYROBOTCOMMENT = 133;
  private static final int LAYOUT_ACTIVITYCOLLECT = 134;
  private static final int LAYOUT_ITEMCOLLECT = 135;
  private static final int LAYOUT_ACTIVITYSTORY = 136;
  private static final int LAYOUT_ACTIVITYSTORYLIST = 137;
  private static final int LAYOUT_ITEMSTORYPLOT = 138;
  private static final int LAYOUT_LAYOUTSTORYROBOTBAR = 139;
  private static final int LAYOUT_ACTIVITYSTORYDETAIL = 140;
  private static final int LAYOUT_DIALOGSELECTSTORY = 141;
  private static final int LAYOUT_DIALOGSELECTMODE = 142;

  private static final int LAYOUT_ACTIVITYMINESETTING = 143;
  private static final int LAYOUT_ITEMMINESETTING = 144;
  private static final int LAYOUT_ACTIVITYMINESETTINGDETAIL = 145;

  private static final int LAYOUT_ACTIVITYDREAMROBOT = 146;
  private static final int LAYOUT_ACTIVITYIMGROBOTSTATUS = 147;
  private static final int LAYOUT_DIALOGALLSTYLE = 148;
  private static final int LAYOUT_ITEMALLSTYLE = 149;
  private static final int LAYOUT_ITEMAISTYLE = 150;
  private static final int LAYOUT_ITEMPERSONALITYTAG = 151;
  private static final int LAYOUT_ITEMPERSONADIMENSION = 152;
  private static final int LAYOUT_ACTIVITYCREATEROBOT = 153;
  private static final int LAYOUT_ACTIVITYSETROBOTIMAGE = 154;
  private static final int LAYOUT_ACTIVITYROBOTIMAGE = 155;
  private static final int LAYOUT_ACTIVITYSETROBOTLEVEL = 156;
  private static final int LAYOUT_ACTIVITYSETROBOTDESC = 157;
  private static final int LAYOUT_ACTIVITYROBOTDESC = 158;
  private static final int LAYOUT_ACTIVITYEDITROBOT = 159;

  private static final int LAYOUT_ACTIVITYAIROBOTCREATEVIDEO = 160;
  private static final int LAYOUT_ACTIVITYAIROBOTCREATEVIDEOFINISH = 161;
  private static final int LAYOUT_ACTIVITYAIROBOTVIDEOPREVIEW = 162;
  private static final int LAYOUT_ACTIVITYAIROBOTCREATEVIDEOINPUT = 163;
  private static final int LAYOUT_ACTIVITYAIROBOTMATERIALLIBRARY = 164;
  private static final int LAYOUT_ITEMMATERIALLIBRARY = 165;

  private static final int LAYOUT_ACTIVITYVOICECREATE = 166;
  private static final int LAYOUT_ACTIVITYVOICEEDIT = 167;
  private static final int LAYOUT_ACTIVITYVOICERECORD = 168;
  private static final int LAYOUT_ACTIVITYCHAT = 169;
  private static final int LAYOUT_ACTIVITYCHATSTORE = 170;
  private static final int LAYOUT_DIALOGEDITPROMPT = 171;
  private static final int LAYOUT_DIALOGESTIMATECONSUMPTION = 172;
  private static final int LAYOUT_DIALOGFULLCONTENT = 173;
  private static final int LAYOUT_DIALOGPLAYSELECT = 174;
  private static final int LAYOUT_DIALOGROBOTRESULT = 175;
  private static final int LAYOUT_DIALOGROBOTSELECT = 176;
  private static final int LAYOUT_DIALOGSECONDACTION = 177;
  private static final int LAYOUT_DIALOGSELECTHISTORYTYPE = 178;
  private static final int LAYOUT_DIALOGSELECTMODEL = 179;
  private static final int LAYOUT_DIALOGSELECTVOICE = 180;
  private static final int LAYOUT_DIALOGUNLOCKROBOT = 181;
  private static final int LAYOUT_ITEMCHATIMGTEXT = 182;
  private static final int LAYOUT_ITEMCHATINSPIRATION = 183;
  private static final int LAYOUT_ITEMCHATINTRO = 184;
  private static final int LAYOUT_ITEMCHATSTORE = 185;
  private static final int LAYOUT_ITEMCHATSTORY = 186;
  private static final int LAYOUT_ITEMCHATTEXT = 187;
  private static final int LAYOUT_ITEMCOMMAND = 188;
  private static final int LAYOUT_ITEMPLAYCOMMAND = 189;
  private static final int LAYOUT_ITEMSELECTMODEL = 190;
  private static final int LAYOUT_ITEMVOICEOPTION = 191;
  private static final int LAYOUT_DIALOGWEB = 192;
  private static final int LAYOUT_ACTIVITYREMOTECONTROL = 193;
  private static final int LAYOUT_DIALOGSEARCHID = 194;
  private static final int LAYOUT_DIALOGDYNAMICCODE = 195;
  private static final int LAYOUT_DIALOGSEARCHRESULT = 196;
  private static final int LAYOUT_DIALOGCONNECTINVITE = 197;
  private static final int LAYOUT_DIALOGDEVICEMEMBER = 198;
  private static final int LAYOUT_ITEMREMOTEMODE = 199;
  private static final int LAYOUT_ITEMVIDEOTUTORIAL = 200;
  private static final int LAYOUT_DIALOGCONNECTSTATUS = 201;
  private static final int LAYOUT_ACTIVITYCLOSESPACE = 202;
  private static final int LAYOUT_ACTIVITYCONNECTCONTROL = 203;
  private static final int LAYOUT_ACTIVITYCONNECTSTATUS = 204;
  private static final int LAYOUT_ACTIVITYQRCODESHARE = 205;
  private static final int LAYOUT_ACTIVITYVIDEOTUTORIAL = 206;
  private static final int LAYOUT_ACTIVITYRELATIONSHIPSETTING = 207;
  private static final int LAYOUT_ACTIVITYDEVELOPTOOL = 208;
  private static final int LAYOUT_ACTIVITYTEST = 209;
  private static final int LAYOUT_ACTIVITYCLUBDETAIL = 600;
  private static final int LAYOUT_ACTIVITYCLUBCREATE = 601;
  private static final int LAYOUT_ACTIVITYCLUBSELECT = 602;
  private static final int LAYOUT_ACTIVITYCLUBMINE = 603;
  private static final int LAYOUT_FRAGMENTCLUBCHILD = 604;
  private static final int LAYOUT_ACTIVITYNEWFOLLOW = 605;
  private static final int LAYOUT_DIALOGCLUBCREATESELECT = 606;
  private static final int LAYOUT_ACTIVITYINTERACTIVEMESSAGE = 607;
  private static final int LAYOUT_ITEMINTERACTIVEMESSAGE = 608;
  private static final int LAYOUT_ACTIVITYWEBMESSAGE = 609;
  private static final int LAYOUT_ACTIVITYEDITUSER = 610;
  private static final int LAYOUT_DIALOGSELECTAGE = 611;
  private static final int LAYOUT_DIALOGSELECTSEX = 612;
  private static final int LAYOUT_DIALOGSELECTTAG = 613;
  private static final int LAYOUT_ACTIVITYLANGUAGE = 614;
  private static final int LAYOUT_ACTIVITYQUESTION = 615;
  private static final int LAYOUT_ITEMQUESTION = 616;
  private static final int LAYOUT_ACTIVITYSERVICE = 617;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 618;
  private static final int LAYOUT_ACTIVITYABOUTUS = 619;
  private static final int LAYOUT_ACTIVITYAUTHCONNECT = 620;
  private static final int LAYOUT_ACTIVITYNOISE = 621;
  private static final int LAYOUT_ACTIVITYACTIVITYDETAIL = 622;

  private static final int LAYOUT_ACTIVITYSELECTVOICE = 623;
  private static final int LAYOUT_ITEMSELECTVOICE = 624;

  private static final int LAYOUT_ACTIVITYMYCOIN = 625;
  private static final int LAYOUT_ACTIVITYMYDIAMOND = 626;
  private static final int LAYOUT_ACTIVITYWALLET = 627;
  private static final int LAYOUT_ACTIVITYCOINLOG = 628;
  private static final int LAYOUT_DIALOGCHARGE = 629;
  private static final int LAYOUT_DIALOGDURATION = 630;
  private static final int LAYOUT_DIALOGSELECTDATE = 631;
  private static final int LAYOUT_DIALOGSELECTUSECOIN = 632;
  private static final int LAYOUT_ITEMCOIN = 633;
  private static final int LAYOUT_ITEMCOINLOG = 634;
  private static final int LAYOUT_ITEMDURATION = 635;
  private static final int LAYOUT_ACTIVITYVIPCENTER = 636;
  private static final int LAYOUT_ACTIVITYMYBENEFIT = 637;
  private static final int LAYOUT_ACTIVITYREWARDCENTER = 638;
  private static final int LAYOUT_ACTIVITYSIGNCOIN = 639;
  private static final int LAYOUT_ACTIVITYSHOP = 640;
  private static final int LAYOUT_ITEMSHOPCATEGORY = 641;
  private static final int LAYOUT_ITEMSHOPGOODS = 642;
  private static final int LAYOUT_DIALOGPRODUCTPRIVACY = 643;
  private static final int LAYOUT_ACTIVITYPRODUCT = 644;
  private static final int LAYOUT_ACTIVITYSUBMITORDER = 645;
  private static final int LAYOUT_ITEMPAYTYPE = 646;
  private static final int LAYOUT_ACTIVITYORDER = 647;
  private static final int LAYOUT_ITEMORDER = 648;
  private static final int LAYOUT_ITEMORDERTAB = 649;
  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 650;
  private static final int LAYOUT_ACTIVITYORDERDETAIL = 651;
  private static final int LAYOUT_ACTIVITYADDRESS = 652;
  private static final int LAYOUT_ITEMADDRESS = 653;
  private static final int LAYOUT_ACTIVITYADDRESSDETAIL = 654;
  private static final int LAYOUT_ACTIVITYCOUPON = 655;
  private static final int LAYOUT_ITEMCOUPON = 656;
  private static final int LAYOUT_ITEMSELECTCOUPON = 657;
  private static final int LAYOUT_ACTIVITYEXCHANGE = 658;
  private static final int LAYOUT_ACTIVITYSELECTCOUPON = 659;
  private static final int LAYOUT_DIALOGCOUPONCHANGE = 660;
  private static final int LAYOUT_ACTIVITYINVITESHARE = 661;
  private static final int LAYOUT_ACTIVITYINVITE = 662;
  private static final int LAYOUT_ACTIVITYSHARE = 663;
  private static final int LAYOUT_ACTIVITYSHAREPOSTER = 664;

  private static final int LAYOUT_ACTIVITYUNLOCK = 665;
  private static final int LAYOUT_ITEMUNLOCK = 666;
  private static final int LAYOUT_ACTIVITYALBUM = 667;
  private static final int LAYOUT_ACTIVITYCHATBG = 668;
  private static final int LAYOUT_ACTIVITYCHATCARD = 669;
  private static final int LAYOUT_ACTIVITYCHATCARDSAVE = 670;
  private static final int LAYOUT_ACTIVITYCHATGIFT = 671;
  private static final int LAYOUT_ACTIVITYCHATHISTORY = 672;
  private static final int LAYOUT_ACTIVITYCHATPLUGIN = 673;
  private static final int LAYOUT_ACTIVITYCHATSTOREDETAIL = 674;
  private static final int LAYOUT_ACTIVITYSUMMARY = 675;
  private static final int LAYOUT_DIALOGGENERATECONFIRM = 676;
  private static final int LAYOUT_DIALOGQUICKSELECTPLUG = 677;
  private static final int LAYOUT_ITEMALBUMIMAGE = 678;
  private static final int LAYOUT_ITEMCHATBGRV = 679;
  private static final int LAYOUT_ITEMCHATGIFT = 680;
  private static final int LAYOUT_ITEMSUMMARY = 681;
  private static final int LAYOUT_ACTIVITYSPLASH = 682;

  private static final int LAYOUT_DIALOGCONNECTDEVICE = 700;
  private static final int LAYOUT_ITEMCONNECTDEVICE = 701;
  private static final int LAYOUT_ITEMDEVICE = 702;
  private static final int LAYOUT_ITEMDEVICEBIND = 703;
  private static final int LAYOUT_ITEMBLEDEVICE = 704;
  private static final int LAYOUT_ITEMDEVICETYPE = 705;
  private static final int LAYOUT_ACTIVITYDEVICESETTING = 706;
  private static final int LAYOUT_ACTIVITYHANDBT = 707;
  private static final int LAYOUT_ITEMHAND = 708;
  private static final int LAYOUT_ACTIVITYGESTUREHAND = 709;
  private static final int LAYOUT_ACTIVITYSHAKE = 710;
  private static final int LAYOUT_ACTIVITYHIGHPLAY = 711;
  private static final int LAYOUT_FRAGMENTHIGHPLAYMUSIC = 712;
  private static final int LAYOUT_FRAGMENTHIGHPLAYVIDEO = 713;
  private static final int LAYOUT_FRAGMENTHIGHPLAYVOICE = 714;
  private static final int LAYOUT_FRAGMENTHIGHPLAYSHAKE = 715;
  private static final int LAYOUT_ITEMCONTROLACTION = 716;
  private static final int LAYOUT_ITEMCONTROLLEVEL = 717;
  private static final int LAYOUT_ITEMRIPPLECREATE = 718;
  private static final int LAYOUT_DIALOGEDITRIPPLE = 719;
  private static final int LAYOUT_DIALOGEDITSTEPTIME = 720;
  private static final int LAYOUT_ITEMRIPPLE = 721;
  private static final int LAYOUT_ITEMRIPPLEFILTER = 722;
  private static final int LAYOUT_DIALOGFILTERRIPPLE = 723;
  private static final int LAYOUT_DIALOGSAVERIPPLE = 724;
  private static final int LAYOUT_DIALOGPLAYRIPPLE = 725;
  private static final int LAYOUT_DIALOGPLAYRIPPLEEND = 726;
  private static final int LAYOUT_ACTIVITYPLAYRIPPLE = 727;
  private static final int LAYOUT_DIALOGRINGCONFIRMROBOT = 728;
  private static final int LAYOUT_DIALOGRINGERRORLOG = 729;
  private static final int LAYOUT_ACTIVITYRINGCHALLENGE = 730;
  private static final int LAYOUT_ACTIVITYPLAYINTRO = 731;
  private static final int LAYOUT_ACTIVITYPLAYMATCH = 732;
  private static final int LAYOUT_ITEMDEVICEPLAYPACKAGE = 733;
  private static final int LAYOUT_ACTIVITYMYLIKE = 734;
  private static final int LAYOUT_ACTIVITYADDDEVICE = 735;
  private static final int LAYOUT_ACTIVITYDEVICELIST = 736;
  private static final int LAYOUT_ACTIVITYDEVICESEARCH = 737;
  private static final int LAYOUT_ACTIVITYBASICPLAY = 738;
  private static final int LAYOUT_ACTIVITYHAND = 739;
  private static final int LAYOUT_ACTIVITYDEVICECONTROL = 740;
  private static final int LAYOUT_ACTIVITYVOICECONTROL = 741;
  private static final int LAYOUT_ACTIVITYCONTROLACTION = 742;
  private static final int LAYOUT_ACTIVITYCOURSETIPS = 743;
  private static final int LAYOUT_DIALOGDEVICEPLAYCHARGE = 744;
  private static final int LAYOUT_ACTIVITYPLAYROLELIST = 745;
  private static final int LAYOUT_ACTIVITYPLAYROLEPROFILE = 746;
  private static final int LAYOUT_ACTIVITYPLAYMATCHRESULT = 747;
  private static final int LAYOUT_ACTIVITYPLAYDEVICECONFIRM = 748;
  private static final int LAYOUT_ACTIVITYPLAYDEVICEINTERACT = 749;
  private static final int LAYOUT_ACTIVITYPLAYFINISH = 750;
  private static final int LAYOUT_ACTIVITYMYRIPPLE = 751;
  private static final int LAYOUT_ACTIVITYRIPPLE = 752;
  private static final int LAYOUT_ACTIVITYRIPPLELIST = 753;
  private static final int LAYOUT_ACTIVITYMORE = 754;
  private static final int LAYOUT_ACTIVITYCREATERIPPLE = 755;
  private static final int LAYOUT_FRAGMENTDIALOGPERMISSION = 756;
  private static final int LAYOUT_DIALOGBUYENERGYCONFIRM = 757;
  private static final int LAYOUT_DIALOGBUYENERGYFAIL = 758;
  private static final int LAYOUT_DIALOGCONFIRMADULT = 759;
  private static final int LAYOUT_DIALOGCONFIRMROBOT = 760;
  private static final int LAYOUT_DIALOGDELETECONFIM = 761;
  private static final int LAYOUT_DIALOGEDITTEXT = 762;
  private static final int LAYOUT_DIALOGPICTURESELECTPERMISSION = 763;
  /**
   * The 52 is only a starting capacity; the array grows as the static block adds entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each entry pairs an app R.layout id with its private constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_connect_device, LAYOUT_DIALOGCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_connect_device, LAYOUT_ITEMCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_device_bind, LAYOUT_ITEMDEVICEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_ble_device, LAYOUT_ITEMBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_device_type, LAYOUT_ITEMDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_hand_bt, LAYOUT_ACTIVITYHANDBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_hand, LAYOUT_ITEMHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_gesture_hand, LAYOUT_ACTIVITYGESTUREHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_shake, LAYOUT_ACTIVITYSHAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_high_play, LAYOUT_ACTIVITYHIGHPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_high_play_music, LAYOUT_FRAGMENTHIGHPLAYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_high_play_video, LAYOUT_FRAGMENTHIGHPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_high_play_voice, LAYOUT_FRAGMENTHIGHPLAYVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_high_play_shake, LAYOUT_FRAGMENTHIGHPLAYSHAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_control_action, LAYOUT_ITEMCONTROLACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_control_level, LAYOUT_ITEMCONTROLLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_ripple_create, LAYOUT_ITEMRIPPLECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_edit_ripple, LAYOUT_DIALOGEDITRIPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_edit_step_time, LAYOUT_DIALOGEDITSTEPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_ripple, LAYOUT_ITEMRIPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_ripple_filter, LAYOUT_ITEMRIPPLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_filter_ripple, LAYOUT_DIALOGFILTERRIPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_save_ripple, LAYOUT_DIALOGSAVERIPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_play_ripple, LAYOUT_DIALOGPLAYRIPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_play_ripple_end, LAYOUT_DIALOGPLAYRIPPLEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_play_ripple, LAYOUT_ACTIVITYPLAYRIPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_ring_confirm_robot, LAYOUT_DIALOGRINGCONFIRMROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_ring_error_log, LAYOUT_DIALOGRINGERRORLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ring_challenge, LAYOUT_ACTIVITYRINGCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_play_intro, LAYOUT_ACTIVITYPLAYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_play_match, LAYOUT_ACTIVITYPLAYMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_device_play_package, LAYOUT_ITEMDEVICEPLAYPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_my_like, LAYOUT_ACTIVITYMYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_device_search, LAYOUT_ACTIVITYDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_basic_play, LAYOUT_ACTIVITYBASICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_hand, LAYOUT_ACTIVITYHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_device_control, LAYOUT_ACTIVITYDEVICECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_voice_control, LAYOUT_ACTIVITYVOICECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_control_action, LAYOUT_ACTIVITYCONTROLACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_course_tips, LAYOUT_ACTIVITYCOURSETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_device_play_charge, LAYOUT_DIALOGDEVICEPLAYCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_play_role_list, LAYOUT_ACTIVITYPLAYROLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_play_role_profile, LAYOUT_ACTIVITYPLAYROLEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_play_match_result, LAYOUT_ACTIVITYPLAYMATCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_play_device_confirm, LAYOUT_ACTIVITYPLAYDEVICECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_play_device_interact, LAYOUT_ACTIVITYPLAYDEVICEINTERACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_play_finish, LAYOUT_ACTIVITYPLAYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_my_ripple, LAYOUT_ACTIVITYMYRIPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ripple, LAYOUT_ACTIVITYRIPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ripple_list, LAYOUT_ACTIVITYRIPPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_create_ripple, LAYOUT_ACTIVITYCREATERIPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_dialog_permission, LAYOUT_FRAGMENTDIALOGPERMISSION);
    // Entries are not added in constant order, but SparseIntArray keeps its keys sorted by layout
    // id whatever the insertion order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_buy_energy, LAYOUT_ACTIVITYBUYENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_change_ripple_background, LAYOUT_ACTIVITYCHANGERIPPLEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_chat_memory, LAYOUT_ACTIVITYCHATMEMORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_energy_balance, LAYOUT_ACTIVITYENERGYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_intimacy_home, LAYOUT_ACTIVITYINTIMACYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_nfc_control, LAYOUT_ACTIVITYNFCCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_pulse_one, LAYOUT_ACTIVITYPULSEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ring_challenge_play, LAYOUT_ACTIVITYRINGCHALLENGEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ring_detail, LAYOUT_ACTIVITYRINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_airotbot_charge, LAYOUT_DIALOGAIROTBOTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_operation_custom, LAYOUT_DIALOGOPERATIONCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_quite_app, LAYOUT_DIALOGQUITEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_ring_raw_data, LAYOUT_DIALOGRINGRAWDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_robot, LAYOUT_DIALOGSELECTROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_sign, LAYOUT_DIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_web_message, LAYOUT_DIALOGWEBMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_dream_robot, LAYOUT_FRAGMENTDREAMROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_message_activity, LAYOUT_FRAGMENTMESSAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_barrage, LAYOUT_ITEMBARRAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_ai_notice, LAYOUT_ITEMCHATAINOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_plugin, LAYOUT_ITEMCHATPLUGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_connection_record, LAYOUT_ITEMCONNECTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_noise_image, LAYOUT_ITEMNOISEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_operation_count_down, LAYOUT_ITEMOPERATIONCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_quick_select_plug, LAYOUT_ITEMQUICKSELECTPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_ring_challenge_level, LAYOUT_ITEMRINGCHALLENGELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_ripple_background, LAYOUT_ITEMRIPPLEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_voice_platform_pop, LAYOUT_ITEMVOICEPLATFORMPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_web_message, LAYOUT_ITEMWEBMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.view_float, LAYOUT_VIEWFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_connecting, LAYOUT_DIALOGCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_tab_club, LAYOUT_FRAGMENTTABCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.layout_club_ripple, LAYOUT_LAYOUTCLUBRIPPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_club_recommend, LAYOUT_ITEMCLUBRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_club_mine_moment, LAYOUT_ITEMCLUBMINEMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_club_follow, LAYOUT_ITEMCLUBFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_tab_message, LAYOUT_FRAGMENTTABMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_message_activity, LAYOUT_ITEMMESSAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_tab_mine, LAYOUT_FRAGMENTTABMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_mine_child, LAYOUT_FRAGMENTMINECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_side_menu, LAYOUT_DIALOGSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_mine_voice, LAYOUT_ITEMMINEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.view_gesture_hand, LAYOUT_VIEWGESTUREHAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.view_ripple_play, LAYOUT_VIEWRIPPLEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.view_ripple_chart, LAYOUT_VIEWRIPPLECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_main_tab, LAYOUT_ITEMMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.view_corner_mark, LAYOUT_VIEWCORNERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_tab_test, LAYOUT_FRAGMENTTABTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_young, LAYOUT_DIALOGYOUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_privacy_policy_remain, LAYOUT_DIALOGPRIVACYPOLICYREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_edit_name, LAYOUT_DIALOGEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_daily_coin, LAYOUT_DIALOGDAILYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_filter_sex, LAYOUT_DIALOGFILTERSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_bind_device_robot, LAYOUT_DIALOGBINDDEVICEROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_young, LAYOUT_ACTIVITYYOUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_young_age, LAYOUT_ACTIVITYYOUNGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_home_main, LAYOUT_FRAGMENTHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_home_robot, LAYOUT_ITEMHOMEROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_my_robot, LAYOUT_FRAGMENTMYROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_robot_list, LAYOUT_ACTIVITYROBOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_ai_robot, LAYOUT_ITEMAIROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_hot_top_robot, LAYOUT_ITEMHOTTOPROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_my_robot, LAYOUT_ITEMMYROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_my_robot_add, LAYOUT_ITEMMYROBOTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_discover_type, LAYOUT_ITEMDISCOVERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_search_tag, LAYOUT_ITEMSEARCHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.view_count_down, LAYOUT_VIEWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_binder_banner, LAYOUT_ITEMBINDERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_binder_king_kong, LAYOUT_ITEMBINDERKINGKONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_king_kong, LAYOUT_ITEMKINGKONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_binder_showcase, LAYOUT_ITEMBINDERSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_binder_showcase2, LAYOUT_ITEMBINDERSHOWCASE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_binder_single_showcase2, LAYOUT_ITEMBINDERSINGLESHOWCASE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_showcase_horizontal, LAYOUT_ITEMSHOWCASEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_showcase_vertical, LAYOUT_ITEMSHOWCASEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_showcase_left1_right1, LAYOUT_ITEMSHOWCASELEFT1RIGHT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_showcase_left1_right2, LAYOUT_ITEMSHOWCASELEFT1RIGHT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_showcase_left2_right1, LAYOUT_ITEMSHOWCASELEFT2RIGHT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_showcase_left2_right2, LAYOUT_ITEMSHOWCASELEFT2RIGHT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_showcase_up1_down2, LAYOUT_ITEMSHOWCASEUP1DOWN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_showcase_up2_down1, LAYOUT_ITEMSHOWCASEUP2DOWN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_invite_code, LAYOUT_ACTIVITYINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_select_sex, LAYOUT_ACTIVITYSELECTSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_select_tag, LAYOUT_ACTIVITYSELECTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_emergency_contact, LAYOUT_ACTIVITYEMERGENCYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_passwrod_second, LAYOUT_ACTIVITYPASSWRODSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_password_manager, LAYOUT_ACTIVITYPASSWORDMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_password_setting, LAYOUT_ACTIVITYPASSWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_password_unlock, LAYOUT_ACTIVITYPASSWORDUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_real_name_auth, LAYOUT_ACTIVITYREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_id_confirm, LAYOUT_ACTIVITYIDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_id_info, LAYOUT_ACTIVITYIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_auth_status, LAYOUT_ACTIVITYAUTHSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_real_name_auth, LAYOUT_DIALOGREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_un_real_auth, LAYOUT_DIALOGUNREALAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_phone_prefix_selector, LAYOUT_DIALOGPHONEPREFIXSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_action, LAYOUT_DIALOGSELECTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_gesture_password, LAYOUT_ACTIVITYGESTUREPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_gesture_password, LAYOUT_DIALOGGESTUREPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_common_permission, LAYOUT_DIALOGCOMMONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_ai_robot_tag, LAYOUT_ITEMAIROBOTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ai_robot, LAYOUT_ACTIVITYAIROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_robot_about, LAYOUT_FRAGMENTROBOTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_robot_stories, LAYOUT_FRAGMENTROBOTSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_robot_story, LAYOUT_ITEMROBOTSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_robot_comment, LAYOUT_FRAGMENTROBOTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_robot_comment, LAYOUT_ITEMROBOTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_open_robot, LAYOUT_DIALOGOPENROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_robot_delete, LAYOUT_DIALOGROBOTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_robot_desc, LAYOUT_DIALOGROBOTDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_robot_image, LAYOUT_DIALOGROBOTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_robot_image, LAYOUT_ITEMROBOTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_robot_comment, LAYOUT_DIALOGROBOTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_robot_comment, LAYOUT_ACTIVITYROBOTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_story, LAYOUT_ACTIVITYSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_story_list, LAYOUT_ACTIVITYSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_story_plot, LAYOUT_ITEMSTORYPLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.layout_story_robot_bar, LAYOUT_LAYOUTSTORYROBOTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_story_detail, LAYOUT_ACTIVITYSTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_story, LAYOUT_DIALOGSELECTSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_mode, LAYOUT_DIALOGSELECTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_mine_setting, LAYOUT_ACTIVITYMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_mine_setting, LAYOUT_ITEMMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_mine_setting_detail, LAYOUT_ACTIVITYMINESETTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_dream_robot, LAYOUT_ACTIVITYDREAMROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_img_robot_status, LAYOUT_ACTIVITYIMGROBOTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_all_style, LAYOUT_DIALOGALLSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_all_style, LAYOUT_ITEMALLSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_ai_style, LAYOUT_ITEMAISTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_personality_tag, LAYOUT_ITEMPERSONALITYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_persona_dimension, LAYOUT_ITEMPERSONADIMENSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_create_robot, LAYOUT_ACTIVITYCREATEROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_set_robot_image, LAYOUT_ACTIVITYSETROBOTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_robot_image, LAYOUT_ACTIVITYROBOTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_set_robot_level, LAYOUT_ACTIVITYSETROBOTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_set_robot_desc, LAYOUT_ACTIVITYSETROBOTDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_robot_desc, LAYOUT_ACTIVITYROBOTDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_edit_robot, LAYOUT_ACTIVITYEDITROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ai_robot_create_video, LAYOUT_ACTIVITYAIROBOTCREATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ai_robot_create_video_finish, LAYOUT_ACTIVITYAIROBOTCREATEVIDEOFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ai_robot_video_preview, LAYOUT_ACTIVITYAIROBOTVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ai_robot_create_video_input, LAYOUT_ACTIVITYAIROBOTCREATEVIDEOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_ai_robot_material_library, LAYOUT_ACTIVITYAIROBOTMATERIALLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_material_library, LAYOUT_ITEMMATERIALLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_voice_create, LAYOUT_ACTIVITYVOICECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_voice_edit, LAYOUT_ACTIVITYVOICEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_voice_record, LAYOUT_ACTIVITYVOICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_chat_store, LAYOUT_ACTIVITYCHATSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_edit_prompt, LAYOUT_DIALOGEDITPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_estimate_consumption, LAYOUT_DIALOGESTIMATECONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_full_content, LAYOUT_DIALOGFULLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_play_select, LAYOUT_DIALOGPLAYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_robot_result, LAYOUT_DIALOGROBOTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_robot_select, LAYOUT_DIALOGROBOTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_second_action, LAYOUT_DIALOGSECONDACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_history_type, LAYOUT_DIALOGSELECTHISTORYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_model, LAYOUT_DIALOGSELECTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_voice, LAYOUT_DIALOGSELECTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_unlock_robot, LAYOUT_DIALOGUNLOCKROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_img_text, LAYOUT_ITEMCHATIMGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_inspiration, LAYOUT_ITEMCHATINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_intro, LAYOUT_ITEMCHATINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_store, LAYOUT_ITEMCHATSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_story, LAYOUT_ITEMCHATSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_text, LAYOUT_ITEMCHATTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_command, LAYOUT_ITEMCOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_play_command, LAYOUT_ITEMPLAYCOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_select_model, LAYOUT_ITEMSELECTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_voice_option, LAYOUT_ITEMVOICEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_web, LAYOUT_DIALOGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_remote_control, LAYOUT_ACTIVITYREMOTECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_search_id, LAYOUT_DIALOGSEARCHID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_dynamic_code, LAYOUT_DIALOGDYNAMICCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_search_result, LAYOUT_DIALOGSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_connect_invite, LAYOUT_DIALOGCONNECTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_device_member, LAYOUT_DIALOGDEVICEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_remote_mode, LAYOUT_ITEMREMOTEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_video_tutorial, LAYOUT_ITEMVIDEOTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_connect_status, LAYOUT_DIALOGCONNECTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_close_space, LAYOUT_ACTIVITYCLOSESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_connect_control, LAYOUT_ACTIVITYCONNECTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_connect_status, LAYOUT_ACTIVITYCONNECTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_qrcode_share, LAYOUT_ACTIVITYQRCODESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_video_tutorial, LAYOUT_ACTIVITYVIDEOTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_relationship_setting, LAYOUT_ACTIVITYRELATIONSHIPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_develop_tool, LAYOUT_ACTIVITYDEVELOPTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_club_detail, LAYOUT_ACTIVITYCLUBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_club_create, LAYOUT_ACTIVITYCLUBCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_club_select, LAYOUT_ACTIVITYCLUBSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_club_mine, LAYOUT_ACTIVITYCLUBMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.fragment_club_child, LAYOUT_FRAGMENTCLUBCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_new_follow, LAYOUT_ACTIVITYNEWFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_club_create_select, LAYOUT_DIALOGCLUBCREATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_interactive_message, LAYOUT_ACTIVITYINTERACTIVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_interactive_message, LAYOUT_ITEMINTERACTIVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_web_message, LAYOUT_ACTIVITYWEBMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_edit_user, LAYOUT_ACTIVITYEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_age, LAYOUT_DIALOGSELECTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_sex, LAYOUT_DIALOGSELECTSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_tag, LAYOUT_DIALOGSELECTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_auth_connect, LAYOUT_ACTIVITYAUTHCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_noise, LAYOUT_ACTIVITYNOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_activity_detail, LAYOUT_ACTIVITYACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_select_voice, LAYOUT_ACTIVITYSELECTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_select_voice, LAYOUT_ITEMSELECTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_my_coin, LAYOUT_ACTIVITYMYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_my_diamond, LAYOUT_ACTIVITYMYDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_coin_log, LAYOUT_ACTIVITYCOINLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_charge, LAYOUT_DIALOGCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_duration, LAYOUT_DIALOGDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_date, LAYOUT_DIALOGSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_select_use_coin, LAYOUT_DIALOGSELECTUSECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_coin, LAYOUT_ITEMCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_coin_log, LAYOUT_ITEMCOINLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_duration, LAYOUT_ITEMDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_vip_center, LAYOUT_ACTIVITYVIPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_my_benefit, LAYOUT_ACTIVITYMYBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_reward_center, LAYOUT_ACTIVITYREWARDCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_sign_coin, LAYOUT_ACTIVITYSIGNCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_shop_category, LAYOUT_ITEMSHOPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_shop_goods, LAYOUT_ITEMSHOPGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_product_privacy, LAYOUT_DIALOGPRODUCTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_product, LAYOUT_ACTIVITYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_submit_order, LAYOUT_ACTIVITYSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_pay_type, LAYOUT_ITEMPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_order_tab, LAYOUT_ITEMORDERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_address_detail, LAYOUT_ACTIVITYADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_select_coupon, LAYOUT_ITEMSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_exchange, LAYOUT_ACTIVITYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_select_coupon, LAYOUT_ACTIVITYSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_coupon_change, LAYOUT_DIALOGCOUPONCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_invite_share, LAYOUT_ACTIVITYINVITESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_share_poster, LAYOUT_ACTIVITYSHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_unlock, LAYOUT_ACTIVITYUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_unlock, LAYOUT_ITEMUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_chat_bg, LAYOUT_ACTIVITYCHATBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_chat_card, LAYOUT_ACTIVITYCHATCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_chat_card_save, LAYOUT_ACTIVITYCHATCARDSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_chat_gift, LAYOUT_ACTIVITYCHATGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_chat_history, LAYOUT_ACTIVITYCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_chat_plugin, LAYOUT_ACTIVITYCHATPLUGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_chat_store_detail, LAYOUT_ACTIVITYCHATSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_summary, LAYOUT_ACTIVITYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_generate_confirm, LAYOUT_DIALOGGENERATECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_quick_select_plug, LAYOUT_DIALOGQUICKSELECTPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_album_image, LAYOUT_ITEMALBUMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_bg_rv, LAYOUT_ITEMCHATBGRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_chat_gift, LAYOUT_ITEMCHATGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.item_summary, LAYOUT_ITEMSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_buy_energy_confirm, LAYOUT_DIALOGBUYENERGYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_buy_energy_fail, LAYOUT_DIALOGBUYENERGYFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_confirm_adult, LAYOUT_DIALOGCONFIRMADULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_confirm_robot, LAYOUT_DIALOGCONFIRMROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_delete_confim, LAYOUT_DIALOGDELETECONFIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_edit_text, LAYOUT_DIALOGEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.xmxyxl.funverse.R.layout.dialog_picture_select_permission, LAYOUT_DIALOGPICTURESELECTPERMISSION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id it has never seen. That is why the next test is
    // > 0, and why no constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated layout records its identity in the root view's tag. Without a tag the view
      // cannot be matched, so this throws at once instead of returning a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The order of the cases does not change the result: each constant appears once and selects
      // exactly one branch.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPICTURESELECTPERMISSION: {
          // The tag must equal the layout's resource name with a "layout/" prefix and a "_0"
          // suffix. Only that form is accepted; any other tag for the same layout reaches the
          // throw below.
          if ("layout/dialog_picture_select_permission_0".equals(tag)) {
            return new DialogPictureSelectPermissionBindingImpl(component, view);
          }
          // The message includes the tag actually found, so the log shows which view was passed
          // with which layout id.
          throw new IllegalArgumentException("The tag for dialog_picture_select_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITTEXT: {
          if ("layout/dialog_edit_text_0".equals(tag)) {
            return new DialogEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETECONFIM: {
          if ("layout/dialog_delete_confim_0".equals(tag)) {
            // The expected tag repeats the layout resource name exactly as it is spelled. Renaming
            // the layout file means changing the R reference, this tag string and the
            // InnerLayoutIdLookup key together.
            return new DialogDeleteConfimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_confim is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMROBOT: {
          if ("layout/dialog_confirm_robot_0".equals(tag)) {
            return new DialogConfirmRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMADULT: {
          if ("layout/dialog_confirm_adult_0".equals(tag)) {
            return new DialogConfirmAdultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_adult is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECTDEVICE: {
          if ("layout/dialog_connect_device_0".equals(tag)) {
            // The package in this fully qualified name is the same one the imports use, so
            // qualified and imported names here create the same generated classes.
            return new com.priretec.funverse.databinding.DialogConnectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connect_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONNECTDEVICE: {
          if ("layout/item_connect_device_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemConnectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_connect_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEBIND: {
          if ("layout/item_device_bind_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemDeviceBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLEDEVICE: {
          if ("layout/item_ble_device_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemBleDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ble_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICETYPE: {
          if ("layout/item_device_type_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemDeviceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESETTING: {
          if ("layout/activity_device_setting_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHANDBT: {
          if ("layout/activity_hand_bt_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityHandBtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hand_bt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHAND: {
          if ("layout/item_hand_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGESTUREHAND: {
          if ("layout/activity_gesture_hand_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityGestureHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAKE: {
          if ("layout/activity_shake_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityShakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shake is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIGHPLAY: {
          if ("layout/activity_high_play_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityHighPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_high_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIGHPLAYMUSIC: {
          if ("layout/fragment_high_play_music_0".equals(tag)) {
            return new com.priretec.funverse.databinding.FragmentHighPlayMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_high_play_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIGHPLAYVIDEO: {
          if ("layout/fragment_high_play_video_0".equals(tag)) {
            return new com.priretec.funverse.databinding.FragmentHighPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_high_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIGHPLAYVOICE: {
          if ("layout/fragment_high_play_voice_0".equals(tag)) {
            return new com.priretec.funverse.databinding.FragmentHighPlayVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_high_play_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIGHPLAYSHAKE: {
          if ("layout/fragment_high_play_shake_0".equals(tag)) {
            return new com.priretec.funverse.databinding.FragmentHighPlayShakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_high_play_shake is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTROLACTION: {
          if ("layout/item_control_action_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemControlActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_control_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTROLLEVEL: {
          if ("layout/item_control_level_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemControlLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_control_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIPPLECREATE: {
          if ("layout/item_ripple_create_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemRippleCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ripple_create is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITRIPPLE: {
          if ("layout/dialog_edit_ripple_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogEditRippleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_ripple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITSTEPTIME: {
          if ("layout/dialog_edit_step_time_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogEditStepTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_step_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIPPLE: {
          if ("layout/item_ripple_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemRippleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ripple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIPPLEFILTER: {
          if ("layout/item_ripple_filter_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemRippleFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ripple_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERRIPPLE: {
          if ("layout/dialog_filter_ripple_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogFilterRippleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_ripple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVERIPPLE: {
          if ("layout/dialog_save_ripple_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSaveRippleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_ripple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYRIPPLE: {
          if ("layout/dialog_play_ripple_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogPlayRippleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_play_ripple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYRIPPLEEND: {
          if ("layout/dialog_play_ripple_end_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogPlayRippleEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_play_ripple_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYRIPPLE: {
          if ("layout/activity_play_ripple_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPlayRippleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_ripple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRINGCONFIRMROBOT: {
          if ("layout/dialog_ring_confirm_robot_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogRingConfirmRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ring_confirm_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRINGERRORLOG: {
          if ("layout/dialog_ring_error_log_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogRingErrorLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ring_error_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRINGCHALLENGE: {
          if ("layout/activity_ring_challenge_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityRingChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ring_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYINTRO: {
          if ("layout/activity_play_intro_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPlayIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYMATCH: {
          if ("layout/activity_play_match_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPlayMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEPLAYPACKAGE: {
          if ("layout/item_device_play_package_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemDevicePlayPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_play_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYLIKE: {
          if ("layout/activity_my_like_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityMyLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICE: {
          if ("layout/activity_add_device_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELIST: {
          if ("layout/activity_device_list_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESEARCH: {
          if ("layout/activity_device_search_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityDeviceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASICPLAY: {
          if ("layout/activity_basic_play_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityBasicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basic_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAND: {
          if ("layout/activity_hand_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECONTROL: {
          if ("layout/activity_device_control_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityDeviceControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECONTROL: {
          if ("layout/activity_voice_control_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityVoiceControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROLACTION: {
          if ("layout/activity_control_action_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityControlActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSETIPS: {
          if ("layout/activity_course_tips_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityCourseTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEPLAYCHARGE: {
          if ("layout/dialog_device_play_charge_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogDevicePlayChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_play_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYROLELIST: {
          if ("layout/activity_play_role_list_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPlayRoleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_role_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYROLEPROFILE: {
          if ("layout/activity_play_role_profile_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPlayRoleProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_role_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYMATCHRESULT: {
          if ("layout/activity_play_match_result_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPlayMatchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_match_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYDEVICECONFIRM: {
          if ("layout/activity_play_device_confirm_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPlayDeviceConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_device_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYDEVICEINTERACT: {
          if ("layout/activity_play_device_interact_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPlayDeviceInteractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_device_interact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYFINISH: {
          if ("layout/activity_play_finish_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPlayFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYRIPPLE: {
          if ("layout/activity_my_ripple_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityMyRippleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_ripple is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIPPLE: {
          if ("layout/activity_ripple_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityRippleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ripple is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIPPLELIST: {
          if ("layout/activity_ripple_list_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityRippleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ripple_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATERIPPLE: {
          if ("layout/activity_create_ripple_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityCreateRippleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_ripple is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPERMISSION: {
          if ("layout/fragment_dialog_permission_0".equals(tag)) {
            return new com.priretec.funverse.databinding.FragmentDialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOCK: {
          if ("layout/activity_unlock_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNLOCK: {
          if ("layout/item_unlock_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOIN: {
          if ("layout/activity_my_coin_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityMyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDIAMOND: {
          if ("layout/activity_my_diamond_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityMyDiamondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_diamond is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOINLOG: {
          if ("layout/activity_coin_log_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityCoinLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coin_log is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHARGE: {
          if ("layout/dialog_charge_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDURATION: {
          if ("layout/dialog_duration_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTDATE: {
          if ("layout/dialog_select_date_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSelectDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTUSECOIN: {
          if ("layout/dialog_select_use_coin_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSelectUseCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_use_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOIN: {
          if ("layout/item_coin_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOINLOG: {
          if ("layout/item_coin_log_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemCoinLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coin_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDURATION: {
          if ("layout/item_duration_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPCENTER: {
          if ("layout/activity_vip_center_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityVipCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBENEFIT: {
          if ("layout/activity_my_benefit_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityMyBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDCENTER: {
          if ("layout/activity_reward_center_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityRewardCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNCOIN: {
          if ("layout/activity_sign_coin_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySignCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOP: {
          if ("layout/activity_shop_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPCATEGORY: {
          if ("layout/item_shop_category_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemShopCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPGOODS: {
          if ("layout/item_shop_goods_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemShopGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTPRIVACY: {
          if ("layout/dialog_product_privacy_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogProductPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCT: {
          if ("layout/activity_product_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITORDER: {
          if ("layout/activity_submit_order_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYTYPE: {
          if ("layout/item_pay_type_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERTAB: {
          if ("layout/item_order_tab_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemOrderTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESS: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSDETAIL: {
          if ("layout/activity_address_detail_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAddressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCOUPON: {
          if ("layout/item_select_coupon_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemSelectCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGE: {
          if ("layout/activity_exchange_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOUPON: {
          if ("layout/activity_select_coupon_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySelectCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUPONCHANGE: {
          if ("layout/dialog_coupon_change_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogCouponChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITESHARE: {
          if ("layout/activity_invite_share_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityInviteShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREPOSTER: {
          if ("layout/activity_share_poster_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySharePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTVOICE: {
          if ("layout/activity_select_voice_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySelectVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTVOICE: {
          if ("layout/item_select_voice_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemSelectVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLUBDETAIL: {
          if ("layout/activity_club_detail_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityClubDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_club_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLUBCREATE: {
          if ("layout/activity_club_create_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityClubCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_club_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLUBSELECT: {
          if ("layout/activity_club_select_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityClubSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_club_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLUBMINE: {
          if ("layout/activity_club_mine_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityClubMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_club_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUBCHILD: {
          if ("layout/fragment_club_child_0".equals(tag)) {
            return new com.priretec.funverse.databinding.FragmentClubChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWFOLLOW: {
          if ("layout/activity_new_follow_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityNewFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLUBCREATESELECT: {
          if ("layout/dialog_club_create_select_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogClubCreateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_club_create_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERACTIVEMESSAGE: {
          if ("layout/activity_interactive_message_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityInteractiveMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interactive_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERACTIVEMESSAGE: {
          if ("layout/item_interactive_message_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemInteractiveMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interactive_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBMESSAGE: {
          if ("layout/activity_web_message_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityWebMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSER: {
          if ("layout/activity_edit_user_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityEditUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTAGE: {
          if ("layout/dialog_select_age_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSelectAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_age is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSEX: {
          if ("layout/dialog_select_sex_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSelectSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTAG: {
          if ("layout/dialog_select_tag_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSelectTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHCONNECT: {
          if ("layout/activity_auth_connect_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAuthConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOISE: {
          if ("layout/activity_noise_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityNoiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_noise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVITYDETAIL: {
          if ("layout/activity_activity_detail_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVELOPTOOL: {
          if ("layout/activity_develop_tool_0".equals(tag)) {
            return new ActivityDevelopToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_develop_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELATIONSHIPSETTING: {
          if ("layout/activity_relationship_setting_0".equals(tag)) {
            return new ActivityRelationshipSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_relationship_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTUTORIAL: {
          if ("layout/activity_video_tutorial_0".equals(tag)) {
            return new ActivityVideoTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODESHARE: {
          if ("layout/activity_qrcode_share_0".equals(tag)) {
            return new ActivityQrcodeShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTSTATUS: {
          if ("layout/activity_connect_status_0".equals(tag)) {
            return new ActivityConnectStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTCONTROL: {
          if ("layout/activity_connect_control_0".equals(tag)) {
            return new ActivityConnectControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOSESPACE: {
          if ("layout/activity_close_space_0".equals(tag)) {
            return new ActivityCloseSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_close_space is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECTSTATUS: {
          if ("layout/dialog_connect_status_0".equals(tag)) {
            return new DialogConnectStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connect_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTUTORIAL: {
          if ("layout/item_video_tutorial_0".equals(tag)) {
            return new ItemVideoTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMOTEMODE: {
          if ("layout/item_remote_mode_0".equals(tag)) {
            return new ItemRemoteModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remote_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEMEMBER: {
          if ("layout/dialog_device_member_0".equals(tag)) {
            return new DialogDeviceMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_member is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECTINVITE: {
          if ("layout/dialog_connect_invite_0".equals(tag)) {
            return new DialogConnectInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connect_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHRESULT: {
          if ("layout/dialog_search_result_0".equals(tag)) {
            return new DialogSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDYNAMICCODE: {
          if ("layout/dialog_dynamic_code_0".equals(tag)) {
            return new DialogDynamicCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dynamic_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHID: {
          if ("layout/dialog_search_id_0".equals(tag)) {
            return new DialogSearchIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOTECONTROL: {
          if ("layout/activity_remote_control_0".equals(tag)) {
            return new ActivityRemoteControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remote_control is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEB: {
          if ("layout/dialog_web_0".equals(tag)) {
            return new DialogWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECREATE: {
          if ("layout/activity_voice_create_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityVoiceCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEEDIT: {
          if ("layout/activity_voice_edit_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityVoiceEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICERECORD: {
          if ("layout/activity_voice_record_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityVoiceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIROBOTCREATEVIDEO: {
          if ("layout/activity_ai_robot_create_video_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAiRobotCreateVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_robot_create_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIROBOTCREATEVIDEOFINISH: {
          if ("layout/activity_ai_robot_create_video_finish_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAiRobotCreateVideoFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_robot_create_video_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIROBOTVIDEOPREVIEW: {
          if ("layout/activity_ai_robot_video_preview_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAiRobotVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_robot_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIROBOTCREATEVIDEOINPUT: {
          if ("layout/activity_ai_robot_create_video_input_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAiRobotCreateVideoInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_robot_create_video_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIROBOTMATERIALLIBRARY: {
          if ("layout/activity_ai_robot_material_library_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAiRobotMaterialLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_robot_material_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATERIALLIBRARY: {
          if ("layout/item_material_library_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemMaterialLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_material_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDREAMROBOT: {
          if ("layout/activity_dream_robot_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityDreamRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dream_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMGROBOTSTATUS: {
          if ("layout/activity_img_robot_status_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityImgRobotStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_img_robot_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALLSTYLE: {
          if ("layout/dialog_all_style_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogAllStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_all_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLSTYLE: {
          if ("layout/item_all_style_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemAllStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAISTYLE: {
          if ("layout/item_ai_style_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemAiStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALITYTAG: {
          if ("layout/item_personality_tag_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemPersonalityTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personality_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONADIMENSION: {
          if ("layout/item_persona_dimension_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemPersonaDimensionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_persona_dimension is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEROBOT: {
          if ("layout/activity_create_robot_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityCreateRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETROBOTIMAGE: {
          if ("layout/activity_set_robot_image_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySetRobotImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_robot_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROBOTIMAGE: {
          if ("layout/activity_robot_image_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityRobotImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_robot_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETROBOTLEVEL: {
          if ("layout/activity_set_robot_level_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySetRobotLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_robot_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETROBOTDESC: {
          if ("layout/activity_set_robot_desc_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySetRobotDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_robot_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROBOTDESC: {
          if ("layout/activity_robot_desc_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityRobotDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_robot_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITROBOT: {
          if ("layout/activity_edit_robot_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityEditRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTING: {
          if ("layout/activity_mine_setting_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityMineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINESETTING: {
          if ("layout/item_mine_setting_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemMineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTINGDETAIL: {
          if ("layout/activity_mine_setting_detail_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityMineSettingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROBOTCOMMENT: {
          if ("layout/dialog_robot_comment_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogRobotCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_robot_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROBOTCOMMENT: {
          if ("layout/activity_robot_comment_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityRobotCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_robot_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECT: {
          if ("layout/item_collect_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORY: {
          if ("layout/activity_story_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYLIST: {
          if ("layout/activity_story_list_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityStoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYPLOT: {
          if ("layout/item_story_plot_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemStoryPlotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_plot is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTORYROBOTBAR: {
          if ("layout/layout_story_robot_bar_0".equals(tag)) {
            return new com.priretec.funverse.databinding.LayoutStoryRobotBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_story_robot_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYDETAIL: {
          if ("layout/activity_story_detail_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityStoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSTORY: {
          if ("layout/dialog_select_story_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSelectStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_story is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTMODE: {
          if ("layout/dialog_select_mode_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSelectModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIROBOT: {
          if ("layout/activity_ai_robot_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAiRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROBOTABOUT: {
          if ("layout/fragment_robot_about_0".equals(tag)) {
            return new com.priretec.funverse.databinding.FragmentRobotAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_robot_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROBOTSTORIES: {
          if ("layout/fragment_robot_stories_0".equals(tag)) {
            return new com.priretec.funverse.databinding.FragmentRobotStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_robot_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROBOTSTORY: {
          if ("layout/item_robot_story_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemRobotStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_robot_story is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROBOTCOMMENT: {
          if ("layout/fragment_robot_comment_0".equals(tag)) {
            return new com.priretec.funverse.databinding.FragmentRobotCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_robot_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROBOTCOMMENT: {
          if ("layout/item_robot_comment_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemRobotCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_robot_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENROBOT: {
          if ("layout/dialog_open_robot_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogOpenRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROBOTDELETE: {
          if ("layout/dialog_robot_delete_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogRobotDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_robot_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROBOTDESC: {
          if ("layout/dialog_robot_desc_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogRobotDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_robot_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROBOTIMAGE: {
          if ("layout/dialog_robot_image_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogRobotImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_robot_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROBOTIMAGE: {
          if ("layout/item_robot_image_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemRobotImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_robot_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIROBOTTAG: {
          if ("layout/item_ai_robot_tag_0".equals(tag)) {
            return new ItemAiRobotTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_robot_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONPERMISSION: {
          if ("layout/dialog_common_permission_0".equals(tag)) {
            return new DialogCommonPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITECODE: {
          if ("layout/activity_invite_code_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSEX: {
          if ("layout/activity_select_sex_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySelectSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTAG: {
          if ("layout/activity_select_tag_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySelectTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMERGENCYCONTACT: {
          if ("layout/activity_emergency_contact_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityEmergencyContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emergency_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWRODSECOND: {
          if ("layout/activity_passwrod_second_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPasswrodSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passwrod_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDMANAGER: {
          if ("layout/activity_password_manager_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPasswordManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDSETTING: {
          if ("layout/activity_password_setting_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPasswordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDUNLOCK: {
          if ("layout/activity_password_unlock_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityPasswordUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEAUTH: {
          if ("layout/activity_real_name_auth_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityRealNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDCONFIRM: {
          if ("layout/activity_id_confirm_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityIdConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDINFO: {
          if ("layout/activity_id_info_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityIdInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHSTATUS: {
          if ("layout/activity_auth_status_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAuthStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALNAMEAUTH: {
          if ("layout/dialog_real_name_auth_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogRealNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNREALAUTH: {
          if ("layout/dialog_un_real_auth_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogUnRealAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_un_real_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHONEPREFIXSELECTOR: {
          if ("layout/dialog_phone_prefix_selector_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogPhonePrefixSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone_prefix_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTACTION: {
          if ("layout/dialog_select_action_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSelectActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGESTUREPASSWORD: {
          if ("layout/activity_gesture_password_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityGesturePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGESTUREPASSWORD: {
          if ("layout/dialog_gesture_password_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogGesturePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gesture_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWCASEUP2DOWN1: {
          if ("layout/item_showcase_up2_down1_0".equals(tag)) {
            return new ItemShowcaseUp2Down1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showcase_up2_down1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWCASEUP1DOWN2: {
          if ("layout/item_showcase_up1_down2_0".equals(tag)) {
            return new ItemShowcaseUp1Down2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showcase_up1_down2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWCASELEFT2RIGHT2: {
          if ("layout/item_showcase_left2_right2_0".equals(tag)) {
            return new ItemShowcaseLeft2Right2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showcase_left2_right2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWCASELEFT2RIGHT1: {
          if ("layout/item_showcase_left2_right1_0".equals(tag)) {
            return new ItemShowcaseLeft2Right1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showcase_left2_right1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWCASELEFT1RIGHT2: {
          if ("layout/item_showcase_left1_right2_0".equals(tag)) {
            return new ItemShowcaseLeft1Right2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showcase_left1_right2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWCASELEFT1RIGHT1: {
          if ("layout/item_showcase_left1_right1_0".equals(tag)) {
            return new ItemShowcaseLeft1Right1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showcase_left1_right1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWCASEVERTICAL: {
          if ("layout/item_showcase_vertical_0".equals(tag)) {
            return new ItemShowcaseVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showcase_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWCASEHORIZONTAL: {
          if ("layout/item_showcase_horizontal_0".equals(tag)) {
            return new ItemShowcaseHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_showcase_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDERSINGLESHOWCASE2: {
          if ("layout/item_binder_single_showcase2_0".equals(tag)) {
            return new ItemBinderSingleShowcase2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binder_single_showcase2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDERSHOWCASE2: {
          if ("layout/item_binder_showcase2_0".equals(tag)) {
            return new ItemBinderShowcase2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binder_showcase2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDERSHOWCASE: {
          if ("layout/item_binder_showcase_0".equals(tag)) {
            return new ItemBinderShowcaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binder_showcase is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKINGKONG: {
          if ("layout/item_king_kong_0".equals(tag)) {
            return new ItemKingKongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_king_kong is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDERKINGKONG: {
          if ("layout/item_binder_king_kong_0".equals(tag)) {
            return new ItemBinderKingKongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binder_king_kong is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBINDERBANNER: {
          if ("layout/item_binder_banner_0".equals(tag)) {
            return new ItemBinderBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_binder_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOUNTDOWN: {
          if ("layout/view_count_down_0".equals(tag)) {
            return new ViewCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTAG: {
          if ("layout/item_search_tag_0".equals(tag)) {
            return new ItemSearchTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERTYPE: {
          if ("layout/item_discover_type_0".equals(tag)) {
            return new ItemDiscoverTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYROBOTADD: {
          if ("layout/item_my_robot_add_0".equals(tag)) {
            return new ItemMyRobotAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_robot_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYROBOT: {
          if ("layout/item_my_robot_0".equals(tag)) {
            return new ItemMyRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTTOPROBOT: {
          if ("layout/item_hot_top_robot_0".equals(tag)) {
            return new ItemHotTopRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_top_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIROBOT: {
          if ("layout/item_ai_robot_0".equals(tag)) {
            return new ItemAiRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROBOTLIST: {
          if ("layout/activity_robot_list_0".equals(tag)) {
            return new ActivityRobotListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_robot_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYROBOT: {
          if ("layout/fragment_my_robot_0".equals(tag)) {
            return new FragmentMyRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEROBOT: {
          if ("layout/item_home_robot_0".equals(tag)) {
            return new ItemHomeRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMAIN: {
          if ("layout/fragment_home_main_0".equals(tag)) {
            return new FragmentHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUNGAGE: {
          if ("layout/activity_young_age_0".equals(tag)) {
            return new ActivityYoungAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_young_age is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUNG: {
          if ("layout/activity_young_0".equals(tag)) {
            return new ActivityYoungBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_young is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWVERSION: {
          if ("layout/dialog_new_version_0".equals(tag)) {
            return new DialogNewVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDDEVICEROBOT: {
          if ("layout/dialog_bind_device_robot_0".equals(tag)) {
            return new DialogBindDeviceRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_device_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERSEX: {
          if ("layout/dialog_filter_sex_0".equals(tag)) {
            return new DialogFilterSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAILYCOIN: {
          if ("layout/dialog_daily_coin_0".equals(tag)) {
            return new DialogDailyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITNAME: {
          if ("layout/dialog_edit_name_0".equals(tag)) {
            return new DialogEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICYREMAIN: {
          if ("layout/dialog_privacy_policy_remain_0".equals(tag)) {
            return new DialogPrivacyPolicyRemainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy_remain is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICY: {
          if ("layout/dialog_privacy_policy_0".equals(tag)) {
            return new DialogPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYOUNG: {
          if ("layout/dialog_young_0".equals(tag)) {
            return new DialogYoungBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_young is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABTEST: {
          if ("layout/fragment_tab_test_0".equals(tag)) {
            return new FragmentTabTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_test is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCORNERMARK: {
          if ("layout/view_corner_mark_0".equals(tag)) {
            return new ViewCornerMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_corner_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINTAB: {
          if ("layout/item_main_tab_0".equals(tag)) {
            return new ItemMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYENERGY: {
          if ("layout/activity_buy_energy_0".equals(tag)) {
            return new ActivityBuyEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_energy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGERIPPLEBACKGROUND: {
          if ("layout/activity_change_ripple_background_0".equals(tag)) {
            return new ActivityChangeRippleBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_ripple_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATMEMORY: {
          if ("layout/activity_chat_memory_0".equals(tag)) {
            return new ActivityChatMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENERGYBALANCE: {
          if ("layout/activity_energy_balance_0".equals(tag)) {
            return new ActivityEnergyBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_energy_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTIMACYHOME: {
          if ("layout/activity_intimacy_home_0".equals(tag)) {
            return new ActivityIntimacyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intimacy_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNFCCONTROL: {
          if ("layout/activity_nfc_control_0".equals(tag)) {
            return new ActivityNfcControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nfc_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPULSEONE: {
          if ("layout/activity_pulse_one_0".equals(tag)) {
            return new ActivityPulseOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pulse_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRINGCHALLENGEPLAY: {
          if ("layout/activity_ring_challenge_play_0".equals(tag)) {
            return new ActivityRingChallengePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ring_challenge_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRINGDETAIL: {
          if ("layout/activity_ring_detail_0".equals(tag)) {
            return new ActivityRingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ring_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAIROTBOTCHARGE: {
          if ("layout/dialog_airotbot_charge_0".equals(tag)) {
            return new DialogAirotbotChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_airotbot_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPERATIONCUSTOM: {
          if ("layout/dialog_operation_custom_0".equals(tag)) {
            return new DialogOperationCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operation_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUITEAPP: {
          if ("layout/dialog_quite_app_0".equals(tag)) {
            return new DialogQuiteAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quite_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRINGRAWDATA: {
          if ("layout/dialog_ring_raw_data_0".equals(tag)) {
            return new DialogRingRawDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ring_raw_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTROBOT: {
          if ("layout/dialog_select_robot_0".equals(tag)) {
            return new DialogSelectRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGN: {
          if ("layout/dialog_sign_0".equals(tag)) {
            return new DialogSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBMESSAGE: {
          if ("layout/dialog_web_message_0".equals(tag)) {
            return new DialogWebMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDREAMROBOT: {
          if ("layout/fragment_dream_robot_0".equals(tag)) {
            return new FragmentDreamRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dream_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEACTIVITY: {
          if ("layout/fragment_message_activity_0".equals(tag)) {
            return new FragmentMessageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBARRAGE: {
          if ("layout/item_barrage_0".equals(tag)) {
            return new ItemBarrageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_barrage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATAINOTICE: {
          if ("layout/item_chat_ai_notice_0".equals(tag)) {
            return new ItemChatAiNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_ai_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATPLUGIN: {
          if ("layout/item_chat_plugin_0".equals(tag)) {
            return new ItemChatPluginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_plugin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONNECTIONRECORD: {
          if ("layout/item_connection_record_0".equals(tag)) {
            return new ItemConnectionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_connection_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOISEIMAGE: {
          if ("layout/item_noise_image_0".equals(tag)) {
            return new ItemNoiseImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_noise_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONCOUNTDOWN: {
          if ("layout/item_operation_count_down_0".equals(tag)) {
            return new ItemOperationCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKSELECTPLUG: {
          if ("layout/item_quick_select_plug_0".equals(tag)) {
            return new ItemQuickSelectPlugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_select_plug is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRINGCHALLENGELEVEL: {
          if ("layout/item_ring_challenge_level_0".equals(tag)) {
            return new ItemRingChallengeLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ring_challenge_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRIPPLEBACKGROUND: {
          if ("layout/item_ripple_background_0".equals(tag)) {
            return new ItemRippleBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ripple_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICEPLATFORMPOP: {
          if ("layout/item_voice_platform_pop_0".equals(tag)) {
            return new ItemVoicePlatformPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_platform_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBMESSAGE: {
          if ("layout/item_web_message_0".equals(tag)) {
            return new ItemWebMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_web_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLOAT: {
          if ("layout/view_float_0".equals(tag)) {
            return new ViewFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_float is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICE: {
          if ("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECTING: {
          if ("layout/dialog_connecting_0".equals(tag)) {
            return new DialogConnectingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connecting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCLUB: {
          if ("layout/fragment_tab_club_0".equals(tag)) {
            return new FragmentTabClubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_club is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLUBRIPPLE: {
          if ("layout/layout_club_ripple_0".equals(tag)) {
            return new LayoutClubRippleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_club_ripple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLUBRECOMMEND: {
          if ("layout/item_club_recommend_0".equals(tag)) {
            return new ItemClubRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_club_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLUBMINEMOMENT: {
          if ("layout/item_club_mine_moment_0".equals(tag)) {
            return new ItemClubMineMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_club_mine_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLUBFOLLOW: {
          if ("layout/item_club_follow_0".equals(tag)) {
            return new ItemClubFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_club_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMESSAGE: {
          if ("layout/fragment_tab_message_0".equals(tag)) {
            return new FragmentTabMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEACTIVITY: {
          if ("layout/item_message_activity_0".equals(tag)) {
            return new ItemMessageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMINE: {
          if ("layout/fragment_tab_mine_0".equals(tag)) {
            return new FragmentTabMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINECHILD: {
          if ("layout/fragment_mine_child_0".equals(tag)) {
            return new FragmentMineChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_child is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIDEMENU: {
          if ("layout/dialog_side_menu_0".equals(tag)) {
            return new DialogSideMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_side_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEVOICE: {
          if ("layout/item_mine_voice_0".equals(tag)) {
            return new ItemMineVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGESTUREHAND: {
          if ("layout/view_gesture_hand_0".equals(tag)) {
            return new ViewGestureHandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gesture_hand is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRIPPLEPLAY: {
          if ("layout/view_ripple_play_0".equals(tag)) {
            return new ViewRipplePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ripple_play is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRIPPLECHART: {
          if ("layout/view_ripple_chart_0".equals(tag)) {
            return new ViewRippleChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ripple_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSTORE: {
          if ("layout/activity_chat_store_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityChatStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_store is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPROMPT: {
          if ("layout/dialog_edit_prompt_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogEditPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGESTIMATECONSUMPTION: {
          if ("layout/dialog_estimate_consumption_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogEstimateConsumptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_estimate_consumption is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFULLCONTENT: {
          if ("layout/dialog_full_content_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogFullContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_full_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYSELECT: {
          if ("layout/dialog_play_select_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogPlaySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_play_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROBOTRESULT: {
          if ("layout/dialog_robot_result_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogRobotResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_robot_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROBOTSELECT: {
          if ("layout/dialog_robot_select_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogRobotSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_robot_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECONDACTION: {
          if ("layout/dialog_second_action_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSecondActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_second_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTHISTORYTYPE: {
          if ("layout/dialog_select_history_type_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSelectHistoryTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_history_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTMODEL: {
          if ("layout/dialog_select_model_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSelectModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_model is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTVOICE: {
          if ("layout/dialog_select_voice_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogSelectVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKROBOT: {
          if ("layout/dialog_unlock_robot_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogUnlockRobotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_robot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATIMGTEXT: {
          if ("layout/item_chat_img_text_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemChatImgTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_img_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATINSPIRATION: {
          if ("layout/item_chat_inspiration_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemChatInspirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_inspiration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATINTRO: {
          if ("layout/item_chat_intro_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemChatIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATSTORE: {
          if ("layout/item_chat_store_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemChatStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATSTORY: {
          if ("layout/item_chat_story_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemChatStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTEXT: {
          if ("layout/item_chat_text_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemChatTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMAND: {
          if ("layout/item_command_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemCommandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_command is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYCOMMAND: {
          if ("layout/item_play_command_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemPlayCommandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_command is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTMODEL: {
          if ("layout/item_select_model_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemSelectModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICEOPTION: {
          if ("layout/item_voice_option_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemVoiceOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATBG: {
          if ("layout/activity_chat_bg_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityChatBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATCARD: {
          if ("layout/activity_chat_card_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityChatCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATCARDSAVE: {
          if ("layout/activity_chat_card_save_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityChatCardSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_card_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATGIFT: {
          if ("layout/activity_chat_gift_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityChatGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATHISTORY: {
          if ("layout/activity_chat_history_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityChatHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATPLUGIN: {
          if ("layout/activity_chat_plugin_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityChatPluginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_plugin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSTOREDETAIL: {
          if ("layout/activity_chat_store_detail_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivityChatStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUMMARY: {
          if ("layout/activity_summary_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ActivitySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENERATECONFIRM: {
          if ("layout/dialog_generate_confirm_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogGenerateConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_generate_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUICKSELECTPLUG: {
          if ("layout/dialog_quick_select_plug_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogQuickSelectPlugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quick_select_plug is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMIMAGE: {
          if ("layout/item_album_image_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemAlbumImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATBGRV: {
          if ("layout/item_chat_bg_rv_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemChatBgRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_bg_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATGIFT: {
          if ("layout/item_chat_gift_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemChatGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUMMARY: {
          if ("layout/item_summary_0".equals(tag)) {
            return new com.priretec.funverse.databinding.ItemSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_summary is invalid. Received: " + tag);
        }
        // The last case. A constant with no case here falls out of the switch and returns null,
        // the same as an unknown layout.
        case  LAYOUT_DIALOGBUYENERGYCONFIRM: {
          if ("layout/dialog_buy_energy_confirm_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogBuyEnergyConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_energy_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYENERGYFAIL: {
          if ("layout/dialog_buy_energy_fail_0".equals(tag)) {
            return new com.priretec.funverse.databinding.DialogBuyEnergyFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_energy_fail is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id it was given.
    return null;
  }

  /**
   * Overload for a binding built from several root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check this method returns null for any layout
      // id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup initializes its map; because it lives in a nested
    // holder class, that work happens only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the R.layout id that was found; a missing key gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not registered in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the mapper for androidx's base adapters and the one in com.xy.xframework. Capacity 2
    // fits the two entries exactly, and each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.xy.xframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * The reverse of the BR constants: same numbers, same names. A variable added to BR needs an
   * entry here as well before its name can be resolved.
   */
  private static class InnerBrLookup {
    /**
     * The 5 is a starting capacity; the array grows to hold the entries below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Runs once, the first time convertBrIdToString touches this holder class.
      sKeys.put(0, "_all");
      sKeys.put(4, "record");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "item");
      sKeys.put(7, "bean");
      sKeys.put(8, "avatar");
      sKeys.put(9, "material");
      sKeys.put(10, "msg");
      sKeys.put(11, "intro");
    }
  }

  /**
   * Maps root-view tag strings back to R.layout ids. The keys use the same "layout/<name>_0" form
   * that getDataBinder compares against, so the two tables have to stay in step.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 52 is a starting size; the HashMap resizes as the entries below are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Runs once, the first time getLayoutId touches this holder class.
      sKeys.put("layout/dialog_connect_device_0", com.xmxyxl.funverse.R.layout.dialog_connect_device);
      sKeys.put("layout/item_connect_device_0", com.xmxyxl.funverse.R.layout.item_connect_device);
      sKeys.put("layout/item_device_0", com.xmxyxl.funverse.R.layout.item_device);
      sKeys.put("layout/item_device_bind_0", com.xmxyxl.funverse.R.layout.item_device_bind);
      sKeys.put("layout/item_ble_device_0", com.xmxyxl.funverse.R.layout.item_ble_device);
      sKeys.put("layout/item_device_type_0", com.xmxyxl.funverse.R.layout.item_device_type);
      sKeys.put("layout/activity_device_setting_0", com.xmxyxl.funverse.R.layout.activity_device_setting);
      sKeys.put("layout/activity_hand_bt_0", com.xmxyxl.funverse.R.layout.activity_hand_bt);
      sKeys.put("layout/item_hand_0", com.xmxyxl.funverse.R.layout.item_hand);
      sKeys.put("layout/activity_gesture_hand_0", com.xmxyxl.funverse.R.layout.activity_gesture_hand);
      sKeys.put("layout/activity_shake_0", com.xmxyxl.funverse.R.layout.activity_shake);
      sKeys.put("layout/activity_high_play_0", com.xmxyxl.funverse.R.layout.activity_high_play);
      sKeys.put("layout/fragment_high_play_music_0", com.xmxyxl.funverse.R.layout.fragment_high_play_music);
      sKeys.put("layout/fragment_high_play_video_0", com.xmxyxl.funverse.R.layout.fragment_high_play_video);
      sKeys.put("layout/fragment_high_play_voice_0", com.xmxyxl.funverse.R.layout.fragment_high_play_voice);
      sKeys.put("layout/fragment_high_play_shake_0", com.xmxyxl.funverse.R.layout.fragment_high_play_shake);
      sKeys.put("layout/item_control_action_0", com.xmxyxl.funverse.R.layout.item_control_action);
      sKeys.put("layout/item_control_level_0", com.xmxyxl.funverse.R.layout.item_control_level);
      sKeys.put("layout/item_ripple_create_0", com.xmxyxl.funverse.R.layout.item_ripple_create);
      sKeys.put("layout/dialog_edit_ripple_0", com.xmxyxl.funverse.R.layout.dialog_edit_ripple);
      sKeys.put("layout/dialog_edit_step_time_0", com.xmxyxl.funverse.R.layout.dialog_edit_step_time);
      sKeys.put("layout/item_ripple_0", com.xmxyxl.funverse.R.layout.item_ripple);
      sKeys.put("layout/item_ripple_filter_0", com.xmxyxl.funverse.R.layout.item_ripple_filter);
      sKeys.put("layout/dialog_filter_ripple_0", com.xmxyxl.funverse.R.layout.dialog_filter_ripple);
      sKeys.put("layout/dialog_save_ripple_0", com.xmxyxl.funverse.R.layout.dialog_save_ripple);
      sKeys.put("layout/dialog_play_ripple_0", com.xmxyxl.funverse.R.layout.dialog_play_ripple);
      sKeys.put("layout/dialog_play_ripple_end_0", com.xmxyxl.funverse.R.layout.dialog_play_ripple_end);
      sKeys.put("layout/activity_play_ripple_0", com.xmxyxl.funverse.R.layout.activity_play_ripple);
      sKeys.put("layout/dialog_ring_confirm_robot_0", com.xmxyxl.funverse.R.layout.dialog_ring_confirm_robot);
      sKeys.put("layout/dialog_ring_error_log_0", com.xmxyxl.funverse.R.layout.dialog_ring_error_log);
      sKeys.put("layout/activity_ring_challenge_0", com.xmxyxl.funverse.R.layout.activity_ring_challenge);
      sKeys.put("layout/activity_play_intro_0", com.xmxyxl.funverse.R.layout.activity_play_intro);
      sKeys.put("layout/activity_play_match_0", com.xmxyxl.funverse.R.layout.activity_play_match);
      sKeys.put("layout/item_device_play_package_0", com.xmxyxl.funverse.R.layout.item_device_play_package);
      sKeys.put("layout/activity_my_like_0", com.xmxyxl.funverse.R.layout.activity_my_like);
      sKeys.put("layout/activity_add_device_0", com.xmxyxl.funverse.R.layout.activity_add_device);
      sKeys.put("layout/activity_device_list_0", com.xmxyxl.funverse.R.layout.activity_device_list);
      sKeys.put("layout/activity_device_search_0", com.xmxyxl.funverse.R.layout.activity_device_search);
      sKeys.put("layout/activity_basic_play_0", com.xmxyxl.funverse.R.layout.activity_basic_play);
      sKeys.put("layout/activity_hand_0", com.xmxyxl.funverse.R.layout.activity_hand);
      sKeys.put("layout/activity_device_control_0", com.xmxyxl.funverse.R.layout.activity_device_control);
      sKeys.put("layout/activity_voice_control_0", com.xmxyxl.funverse.R.layout.activity_voice_control);
      sKeys.put("layout/activity_control_action_0", com.xmxyxl.funverse.R.layout.activity_control_action);
      sKeys.put("layout/activity_course_tips_0", com.xmxyxl.funverse.R.layout.activity_course_tips);
      sKeys.put("layout/dialog_device_play_charge_0", com.xmxyxl.funverse.R.layout.dialog_device_play_charge);
      sKeys.put("layout/activity_play_role_list_0", com.xmxyxl.funverse.R.layout.activity_play_role_list);
      sKeys.put("layout/activity_play_role_profile_0", com.xmxyxl.funverse.R.layout.activity_play_role_profile);
      sKeys.put("layout/activity_play_match_result_0", com.xmxyxl.funverse.R.layout.activity_play_match_result);
      sKeys.put("layout/activity_play_device_confirm_0", com.xmxyxl.funverse.R.layout.activity_play_device_confirm);
      sKeys.put("layout/activity_play_device_interact_0", com.xmxyxl.funverse.R.layout.activity_play_device_interact);
      sKeys.put("layout/activity_play_finish_0", com.xmxyxl.funverse.R.layout.activity_play_finish);
      sKeys.put("layout/activity_my_ripple_0", com.xmxyxl.funverse.R.layout.activity_my_ripple);
      sKeys.put("layout/activity_ripple_0", com.xmxyxl.funverse.R.layout.activity_ripple);
      sKeys.put("layout/activity_ripple_list_0", com.xmxyxl.funverse.R.layout.activity_ripple_list);
      sKeys.put("layout/activity_more_0", com.xmxyxl.funverse.R.layout.activity_more);
      sKeys.put("layout/activity_create_ripple_0", com.xmxyxl.funverse.R.layout.activity_create_ripple);
      sKeys.put("layout/fragment_dialog_permission_0", com.xmxyxl.funverse.R.layout.fragment_dialog_permission);
      sKeys.put("layout/activity_unlock_0", com.xmxyxl.funverse.R.layout.activity_unlock);
      sKeys.put("layout/item_unlock_0", com.xmxyxl.funverse.R.layout.item_unlock);
      sKeys.put("layout/activity_my_coin_0", com.xmxyxl.funverse.R.layout.activity_my_coin);
      sKeys.put("layout/activity_my_diamond_0", com.xmxyxl.funverse.R.layout.activity_my_diamond);
      sKeys.put("layout/activity_wallet_0", com.xmxyxl.funverse.R.layout.activity_wallet);
      sKeys.put("layout/activity_coin_log_0", com.xmxyxl.funverse.R.layout.activity_coin_log);
      sKeys.put("layout/dialog_charge_0", com.xmxyxl.funverse.R.layout.dialog_charge);
      sKeys.put("layout/dialog_duration_0", com.xmxyxl.funverse.R.layout.dialog_duration);
      sKeys.put("layout/dialog_select_date_0", com.xmxyxl.funverse.R.layout.dialog_select_date);
      sKeys.put("layout/dialog_select_use_coin_0", com.xmxyxl.funverse.R.layout.dialog_select_use_coin);
      sKeys.put("layout/item_coin_0", com.xmxyxl.funverse.R.layout.item_coin);
      sKeys.put("layout/item_coin_log_0", com.xmxyxl.funverse.R.layout.item_coin_log);
      sKeys.put("layout/item_duration_0", com.xmxyxl.funverse.R.layout.item_duration);
      sKeys.put("layout/activity_vip_center_0", com.xmxyxl.funverse.R.layout.activity_vip_center);
      sKeys.put("layout/activity_my_benefit_0", com.xmxyxl.funverse.R.layout.activity_my_benefit);
      sKeys.put("layout/activity_reward_center_0", com.xmxyxl.funverse.R.layout.activity_reward_center);
      sKeys.put("layout/activity_sign_coin_0", com.xmxyxl.funverse.R.layout.activity_sign_coin);
      sKeys.put("layout/activity_shop_0", com.xmxyxl.funverse.R.layout.activity_shop);
      sKeys.put("layout/item_shop_category_0", com.xmxyxl.funverse.R.layout.item_shop_category);
      sKeys.put("layout/item_shop_goods_0", com.xmxyxl.funverse.R.layout.item_shop_goods);
      sKeys.put("layout/dialog_product_privacy_0", com.xmxyxl.funverse.R.layout.dialog_product_privacy);
      sKeys.put("layout/activity_product_0", com.xmxyxl.funverse.R.layout.activity_product);
      sKeys.put("layout/activity_submit_order_0", com.xmxyxl.funverse.R.layout.activity_submit_order);
      sKeys.put("layout/item_pay_type_0", com.xmxyxl.funverse.R.layout.item_pay_type);
      sKeys.put("layout/activity_order_0", com.xmxyxl.funverse.R.layout.activity_order);
      sKeys.put("layout/item_order_0", com.xmxyxl.funverse.R.layout.item_order);
      sKeys.put("layout/item_order_tab_0", com.xmxyxl.funverse.R.layout.item_order_tab);
      sKeys.put("layout/activity_pay_success_0", com.xmxyxl.funverse.R.layout.activity_pay_success);
      sKeys.put("layout/activity_order_detail_0", com.xmxyxl.funverse.R.layout.activity_order_detail);
      sKeys.put("layout/activity_address_0", com.xmxyxl.funverse.R.layout.activity_address);
      sKeys.put("layout/item_address_0", com.xmxyxl.funverse.R.layout.item_address);
      sKeys.put("layout/activity_address_detail_0", com.xmxyxl.funverse.R.layout.activity_address_detail);
      sKeys.put("layout/activity_coupon_0", com.xmxyxl.funverse.R.layout.activity_coupon);
      sKeys.put("layout/item_coupon_0", com.xmxyxl.funverse.R.layout.item_coupon);
      sKeys.put("layout/item_select_coupon_0", com.xmxyxl.funverse.R.layout.item_select_coupon);
      sKeys.put("layout/activity_exchange_0", com.xmxyxl.funverse.R.layout.activity_exchange);
      sKeys.put("layout/activity_select_coupon_0", com.xmxyxl.funverse.R.layout.activity_select_coupon);
      sKeys.put("layout/dialog_coupon_change_0", com.xmxyxl.funverse.R.layout.dialog_coupon_change);
      sKeys.put("layout/activity_invite_share_0", com.xmxyxl.funverse.R.layout.activity_invite_share);
      sKeys.put("layout/activity_invite_0", com.xmxyxl.funverse.R.layout.activity_invite);
      sKeys.put("layout/activity_share_0", com.xmxyxl.funverse.R.layout.activity_share);
      sKeys.put("layout/activity_share_poster_0", com.xmxyxl.funverse.R.layout.activity_share_poster);
      sKeys.put("layout/activity_select_voice_0", com.xmxyxl.funverse.R.layout.activity_select_voice);
      sKeys.put("layout/item_select_voice_0", com.xmxyxl.funverse.R.layout.item_select_voice);
      sKeys.put("layout/activity_voice_create_0", com.xmxyxl.funverse.R.layout.activity_voice_create);
      sKeys.put("layout/activity_voice_edit_0", com.xmxyxl.funverse.R.layout.activity_voice_edit);
      sKeys.put("layout/activity_voice_record_0", com.xmxyxl.funverse.R.layout.activity_voice_record);
      sKeys.put("layout/activity_ai_robot_create_video_0", com.xmxyxl.funverse.R.layout.activity_ai_robot_create_video);
      sKeys.put("layout/activity_ai_robot_create_video_finish_0", com.xmxyxl.funverse.R.layout.activity_ai_robot_create_video_finish);
      sKeys.put("layout/activity_ai_robot_video_preview_0", com.xmxyxl.funverse.R.layout.activity_ai_robot_video_preview);
      sKeys.put("layout/activity_ai_robot_create_video_input_0", com.xmxyxl.funverse.R.layout.activity_ai_robot_create_video_input);
      sKeys.put("layout/activity_ai_robot_material_library_0", com.xmxyxl.funverse.R.layout.activity_ai_robot_material_library);
      sKeys.put("layout/item_material_library_0", com.xmxyxl.funverse.R.layout.item_material_library);
      sKeys.put("layout/activity_dream_robot_0", com.xmxyxl.funverse.R.layout.activity_dream_robot);
      sKeys.put("layout/activity_img_robot_status_0", com.xmxyxl.funverse.R.layout.activity_img_robot_status);
      sKeys.put("layout/dialog_all_style_0", com.xmxyxl.funverse.R.layout.dialog_all_style);
      sKeys.put("layout/item_all_style_0", com.xmxyxl.funverse.R.layout.item_all_style);
      sKeys.put("layout/item_ai_style_0", com.xmxyxl.funverse.R.layout.item_ai_style);
      sKeys.put("layout/item_personality_tag_0", com.xmxyxl.funverse.R.layout.item_personality_tag);
      sKeys.put("layout/item_persona_dimension_0", com.xmxyxl.funverse.R.layout.item_persona_dimension);
      sKeys.put("layout/activity_create_robot_0", com.xmxyxl.funverse.R.layout.activity_create_robot);
      sKeys.put("layout/activity_set_robot_image_0", com.xmxyxl.funverse.R.layout.activity_set_robot_image);
      sKeys.put("layout/activity_robot_image_0", com.xmxyxl.funverse.R.layout.activity_robot_image);
      sKeys.put("layout/activity_set_robot_level_0", com.xmxyxl.funverse.R.layout.activity_set_robot_level);
      sKeys.put("layout/activity_set_robot_desc_0", com.xmxyxl.funverse.R.layout.activity_set_robot_desc);
      sKeys.put("layout/activity_robot_desc_0", com.xmxyxl.funverse.R.layout.activity_robot_desc);
      sKeys.put("layout/activity_edit_robot_0", com.xmxyxl.funverse.R.layout.activity_edit_robot);
      sKeys.put("layout/activity_mine_setting_0", com.xmxyxl.funverse.R.layout.activity_mine_setting);
      sKeys.put("layout/item_mine_setting_0", com.xmxyxl.funverse.R.layout.item_mine_setting);
      sKeys.put("layout/activity_mine_setting_detail_0", com.xmxyxl.funverse.R.layout.activity_mine_setting_detail);
      sKeys.put("layout/dialog_robot_comment_0", com.xmxyxl.funverse.R.layout.dialog_robot_comment);
      sKeys.put("layout/activity_robot_comment_0", com.xmxyxl.funverse.R.layout.activity_robot_comment);
      sKeys.put("layout/activity_collect_0", com.xmxyxl.funverse.R.layout.activity_collect);
      sKeys.put("layout/item_collect_0", com.xmxyxl.funverse.R.layout.item_collect);
      sKeys.put("layout/activity_story_0", com.xmxyxl.funverse.R.layout.activity_story);
      sKeys.put("layout/activity_story_list_0", com.xmxyxl.funverse.R.layout.activity_story_list);
      sKeys.put("layout/item_story_plot_0", com.xmxyxl.funverse.R.layout.item_story_plot);
      sKeys.put("layout/layout_story_robot_bar_0", com.xmxyxl.funverse.R.layout.layout_story_robot_bar);
      sKeys.put("layout/activity_story_detail_0", com.xmxyxl.funverse.R.layout.activity_story_detail);
      sKeys.put("layout/dialog_select_story_0", com.xmxyxl.funverse.R.layout.dialog_select_story);
      sKeys.put("layout/dialog_select_mode_0", com.xmxyxl.funverse.R.layout.dialog_select_mode);
      sKeys.put("layout/activity_ai_robot_0", com.xmxyxl.funverse.R.layout.activity_ai_robot);
      sKeys.put("layout/fragment_robot_about_0", com.xmxyxl.funverse.R.layout.fragment_robot_about);
      sKeys.put("layout/fragment_robot_stories_0", com.xmxyxl.funverse.R.layout.fragment_robot_stories);
      sKeys.put("layout/item_robot_story_0", com.xmxyxl.funverse.R.layout.item_robot_story);
      sKeys.put("layout/fragment_robot_comment_0", com.xmxyxl.funverse.R.layout.fragment_robot_comment);
      sKeys.put("layout/item_robot_comment_0", com.xmxyxl.funverse.R.layout.item_robot_comment);
      sKeys.put("layout/dialog_open_robot_0", com.xmxyxl.funverse.R.layout.dialog_open_robot);
      sKeys.put("layout/dialog_robot_delete_0", com.xmxyxl.funverse.R.layout.dialog_robot_delete);
      sKeys.put("layout/dialog_robot_desc_0", com.xmxyxl.funverse.R.layout.dialog_robot_desc);
      sKeys.put("layout/dialog_robot_image_0", com.xmxyxl.funverse.R.layout.dialog_robot_image);
      sKeys.put("layout/item_robot_image_0", com.xmxyxl.funverse.R.layout.item_robot_image);
      sKeys.put("layout/activity_bind_phone_0", com.xmxyxl.funverse.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_buy_energy_0", com.xmxyxl.funverse.R.layout.activity_buy_energy);
      sKeys.put("layout/activity_change_ripple_background_0", com.xmxyxl.funverse.R.layout.activity_change_ripple_background);
      sKeys.put("layout/activity_chat_memory_0", com.xmxyxl.funverse.R.layout.activity_chat_memory);
      sKeys.put("layout/activity_energy_balance_0", com.xmxyxl.funverse.R.layout.activity_energy_balance);
      sKeys.put("layout/activity_intimacy_home_0", com.xmxyxl.funverse.R.layout.activity_intimacy_home);
      sKeys.put("layout/activity_nfc_control_0", com.xmxyxl.funverse.R.layout.activity_nfc_control);
      sKeys.put("layout/activity_pulse_one_0", com.xmxyxl.funverse.R.layout.activity_pulse_one);
      sKeys.put("layout/activity_ring_challenge_play_0", com.xmxyxl.funverse.R.layout.activity_ring_challenge_play);
      sKeys.put("layout/activity_ring_detail_0", com.xmxyxl.funverse.R.layout.activity_ring_detail);
      sKeys.put("layout/dialog_airotbot_charge_0", com.xmxyxl.funverse.R.layout.dialog_airotbot_charge);
      sKeys.put("layout/dialog_operation_custom_0", com.xmxyxl.funverse.R.layout.dialog_operation_custom);
      sKeys.put("layout/dialog_quite_app_0", com.xmxyxl.funverse.R.layout.dialog_quite_app);
      sKeys.put("layout/dialog_ring_raw_data_0", com.xmxyxl.funverse.R.layout.dialog_ring_raw_data);
      sKeys.put("layout/dialog_select_robot_0", com.xmxyxl.funverse.R.layout.dialog_select_robot);
      sKeys.put("layout/dialog_sign_0", com.xmxyxl.funverse.R.layout.dialog_sign);
      sKeys.put("layout/dialog_web_message_0", com.xmxyxl.funverse.R.layout.dialog_web_message);
      sKeys.put("layout/fragment_dream_robot_0", com.xmxyxl.funverse.R.layout.fragment_dream_robot);
      sKeys.put("layout/fragment_message_activity_0", com.xmxyxl.funverse.R.layout.fragment_message_activity);
      sKeys.put("layout/item_barrage_0", com.xmxyxl.funverse.R.layout.item_barrage);
      sKeys.put("layout/item_chat_ai_notice_0", com.xmxyxl.funverse.R.layout.item_chat_ai_notice);
      sKeys.put("layout/item_chat_plugin_0", com.xmxyxl.funverse.R.layout.item_chat_plugin);
      sKeys.put("layout/item_connection_record_0", com.xmxyxl.funverse.R.layout.item_connection_record);
      sKeys.put("layout/item_noise_image_0", com.xmxyxl.funverse.R.layout.item_noise_image);
      sKeys.put("layout/item_operation_count_down_0", com.xmxyxl.funverse.R.layout.item_operation_count_down);
      sKeys.put("layout/item_quick_select_plug_0", com.xmxyxl.funverse.R.layout.item_quick_select_plug);
      sKeys.put("layout/item_ring_challenge_level_0", com.xmxyxl.funverse.R.layout.item_ring_challenge_level);
      sKeys.put("layout/item_ripple_background_0", com.xmxyxl.funverse.R.layout.item_ripple_background);
      sKeys.put("layout/item_voice_platform_pop_0", com.xmxyxl.funverse.R.layout.item_voice_platform_pop);
      sKeys.put("layout/item_web_message_0", com.xmxyxl.funverse.R.layout.item_web_message);
      sKeys.put("layout/view_empty_0", com.xmxyxl.funverse.R.layout.view_empty);
      sKeys.put("layout/view_float_0", com.xmxyxl.funverse.R.layout.view_float);
      sKeys.put("layout/fragment_device_0", com.xmxyxl.funverse.R.layout.fragment_device);
      sKeys.put("layout/dialog_connecting_0", com.xmxyxl.funverse.R.layout.dialog_connecting);
      sKeys.put("layout/fragment_tab_club_0", com.xmxyxl.funverse.R.layout.fragment_tab_club);
      sKeys.put("layout/layout_club_ripple_0", com.xmxyxl.funverse.R.layout.layout_club_ripple);
      sKeys.put("layout/item_club_recommend_0", com.xmxyxl.funverse.R.layout.item_club_recommend);
      sKeys.put("layout/item_club_mine_moment_0", com.xmxyxl.funverse.R.layout.item_club_mine_moment);
      sKeys.put("layout/item_club_follow_0", com.xmxyxl.funverse.R.layout.item_club_follow);
      sKeys.put("layout/fragment_tab_message_0", com.xmxyxl.funverse.R.layout.fragment_tab_message);
      sKeys.put("layout/item_message_0", com.xmxyxl.funverse.R.layout.item_message);
      sKeys.put("layout/item_message_activity_0", com.xmxyxl.funverse.R.layout.item_message_activity);
      sKeys.put("layout/fragment_notice_0", com.xmxyxl.funverse.R.layout.fragment_notice);
      sKeys.put("layout/item_notice_0", com.xmxyxl.funverse.R.layout.item_notice);
      sKeys.put("layout/activity_notice_0", com.xmxyxl.funverse.R.layout.activity_notice);
      sKeys.put("layout/fragment_tab_mine_0", com.xmxyxl.funverse.R.layout.fragment_tab_mine);
      sKeys.put("layout/fragment_mine_child_0", com.xmxyxl.funverse.R.layout.fragment_mine_child);
      sKeys.put("layout/dialog_side_menu_0", com.xmxyxl.funverse.R.layout.dialog_side_menu);
      sKeys.put("layout/item_mine_voice_0", com.xmxyxl.funverse.R.layout.item_mine_voice);
      sKeys.put("layout/view_gesture_hand_0", com.xmxyxl.funverse.R.layout.view_gesture_hand);
      sKeys.put("layout/view_ripple_play_0", com.xmxyxl.funverse.R.layout.view_ripple_play);
      sKeys.put("layout/view_ripple_chart_0", com.xmxyxl.funverse.R.layout.view_ripple_chart);
      sKeys.put("layout/activity_main_0", com.xmxyxl.funverse.R.layout.activity_main);
      sKeys.put("layout/item_main_tab_0", com.xmxyxl.funverse.R.layout.item_main_tab);
      sKeys.put("layout/view_corner_mark_0", com.xmxyxl.funverse.R.layout.view_corner_mark);
      sKeys.put("layout/fragment_tab_test_0", com.xmxyxl.funverse.R.layout.fragment_tab_test);
      sKeys.put("layout/dialog_common_0", com.xmxyxl.funverse.R.layout.dialog_common);
      sKeys.put("layout/dialog_young_0", com.xmxyxl.funverse.R.layout.dialog_young);
      sKeys.put("layout/dialog_privacy_policy_0", com.xmxyxl.funverse.R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_privacy_policy_remain_0", com.xmxyxl.funverse.R.layout.dialog_privacy_policy_remain);
      sKeys.put("layout/dialog_edit_name_0", com.xmxyxl.funverse.R.layout.dialog_edit_name);
      sKeys.put("layout/dialog_daily_coin_0", com.xmxyxl.funverse.R.layout.dialog_daily_coin);
      sKeys.put("layout/dialog_filter_sex_0", com.xmxyxl.funverse.R.layout.dialog_filter_sex);
      sKeys.put("layout/dialog_bind_device_robot_0", com.xmxyxl.funverse.R.layout.dialog_bind_device_robot);
      sKeys.put("layout/dialog_new_version_0", com.xmxyxl.funverse.R.layout.dialog_new_version);
      sKeys.put("layout/activity_young_0", com.xmxyxl.funverse.R.layout.activity_young);
      sKeys.put("layout/activity_young_age_0", com.xmxyxl.funverse.R.layout.activity_young_age);
      sKeys.put("layout/fragment_tab_home_0", com.xmxyxl.funverse.R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_home_main_0", com.xmxyxl.funverse.R.layout.fragment_home_main);
      sKeys.put("layout/item_home_robot_0", com.xmxyxl.funverse.R.layout.item_home_robot);
      sKeys.put("layout/fragment_discover_0", com.xmxyxl.funverse.R.layout.fragment_discover);
      sKeys.put("layout/fragment_my_robot_0", com.xmxyxl.funverse.R.layout.fragment_my_robot);
      sKeys.put("layout/activity_robot_list_0", com.xmxyxl.funverse.R.layout.activity_robot_list);
      sKeys.put("layout/activity_search_0", com.xmxyxl.funverse.R.layout.activity_search);
      sKeys.put("layout/item_ai_robot_0", com.xmxyxl.funverse.R.layout.item_ai_robot);
      sKeys.put("layout/item_hot_top_robot_0", com.xmxyxl.funverse.R.layout.item_hot_top_robot);
      sKeys.put("layout/item_my_robot_0", com.xmxyxl.funverse.R.layout.item_my_robot);
      sKeys.put("layout/item_my_robot_add_0", com.xmxyxl.funverse.R.layout.item_my_robot_add);
      sKeys.put("layout/item_discover_type_0", com.xmxyxl.funverse.R.layout.item_discover_type);
      sKeys.put("layout/item_search_tag_0", com.xmxyxl.funverse.R.layout.item_search_tag);
      sKeys.put("layout/view_count_down_0", com.xmxyxl.funverse.R.layout.view_count_down);
      sKeys.put("layout/item_binder_banner_0", com.xmxyxl.funverse.R.layout.item_binder_banner);
      sKeys.put("layout/item_binder_king_kong_0", com.xmxyxl.funverse.R.layout.item_binder_king_kong);
      sKeys.put("layout/item_king_kong_0", com.xmxyxl.funverse.R.layout.item_king_kong);
      sKeys.put("layout/item_binder_showcase_0", com.xmxyxl.funverse.R.layout.item_binder_showcase);
      sKeys.put("layout/item_binder_showcase2_0", com.xmxyxl.funverse.R.layout.item_binder_showcase2);
      sKeys.put("layout/item_binder_single_showcase2_0", com.xmxyxl.funverse.R.layout.item_binder_single_showcase2);
      sKeys.put("layout/item_showcase_horizontal_0", com.xmxyxl.funverse.R.layout.item_showcase_horizontal);
      sKeys.put("layout/item_showcase_vertical_0", com.xmxyxl.funverse.R.layout.item_showcase_vertical);
      sKeys.put("layout/item_showcase_left1_right1_0", com.xmxyxl.funverse.R.layout.item_showcase_left1_right1);
      sKeys.put("layout/item_showcase_left1_right2_0", com.xmxyxl.funverse.R.layout.item_showcase_left1_right2);
      sKeys.put("layout/item_showcase_left2_right1_0", com.xmxyxl.funverse.R.layout.item_showcase_left2_right1);
      sKeys.put("layout/item_showcase_left2_right2_0", com.xmxyxl.funverse.R.layout.item_showcase_left2_right2);
      sKeys.put("layout/item_showcase_up1_down2_0", com.xmxyxl.funverse.R.layout.item_showcase_up1_down2);
      sKeys.put("layout/item_showcase_up2_down1_0", com.xmxyxl.funverse.R.layout.item_showcase_up2_down1);
      sKeys.put("layout/activity_login_0", com.xmxyxl.funverse.R.layout.activity_login);
      sKeys.put("layout/activity_register_0", com.xmxyxl.funverse.R.layout.activity_register);
      sKeys.put("layout/activity_invite_code_0", com.xmxyxl.funverse.R.layout.activity_invite_code);
      sKeys.put("layout/activity_select_sex_0", com.xmxyxl.funverse.R.layout.activity_select_sex);
      sKeys.put("layout/activity_select_tag_0", com.xmxyxl.funverse.R.layout.activity_select_tag);
      sKeys.put("layout/activity_emergency_contact_0", com.xmxyxl.funverse.R.layout.activity_emergency_contact);
      sKeys.put("layout/activity_setting_0", com.xmxyxl.funverse.R.layout.activity_setting);
      sKeys.put("layout/activity_account_0", com.xmxyxl.funverse.R.layout.activity_account);
      sKeys.put("layout/activity_passwrod_second_0", com.xmxyxl.funverse.R.layout.activity_passwrod_second);
      sKeys.put("layout/activity_password_manager_0", com.xmxyxl.funverse.R.layout.activity_password_manager);
      sKeys.put("layout/activity_password_setting_0", com.xmxyxl.funverse.R.layout.activity_password_setting);
      sKeys.put("layout/activity_password_unlock_0", com.xmxyxl.funverse.R.layout.activity_password_unlock);
      sKeys.put("layout/activity_delete_account_0", com.xmxyxl.funverse.R.layout.activity_delete_account);
      sKeys.put("layout/activity_real_name_auth_0", com.xmxyxl.funverse.R.layout.activity_real_name_auth);
      sKeys.put("layout/activity_id_confirm_0", com.xmxyxl.funverse.R.layout.activity_id_confirm);
      sKeys.put("layout/activity_id_info_0", com.xmxyxl.funverse.R.layout.activity_id_info);
      sKeys.put("layout/activity_auth_status_0", com.xmxyxl.funverse.R.layout.activity_auth_status);
      sKeys.put("layout/dialog_real_name_auth_0", com.xmxyxl.funverse.R.layout.dialog_real_name_auth);
      sKeys.put("layout/dialog_un_real_auth_0", com.xmxyxl.funverse.R.layout.dialog_un_real_auth);
      sKeys.put("layout/dialog_phone_prefix_selector_0", com.xmxyxl.funverse.R.layout.dialog_phone_prefix_selector);
      sKeys.put("layout/dialog_select_action_0", com.xmxyxl.funverse.R.layout.dialog_select_action);
      sKeys.put("layout/activity_gesture_password_0", com.xmxyxl.funverse.R.layout.activity_gesture_password);
      sKeys.put("layout/dialog_gesture_password_0", com.xmxyxl.funverse.R.layout.dialog_gesture_password);
      sKeys.put("layout/dialog_common_permission_0", com.xmxyxl.funverse.R.layout.dialog_common_permission);
      sKeys.put("layout/item_ai_robot_tag_0", com.xmxyxl.funverse.R.layout.item_ai_robot_tag);
      sKeys.put("layout/activity_chat_0", com.xmxyxl.funverse.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_store_0", com.xmxyxl.funverse.R.layout.activity_chat_store);
      sKeys.put("layout/dialog_edit_prompt_0", com.xmxyxl.funverse.R.layout.dialog_edit_prompt);
      sKeys.put("layout/dialog_estimate_consumption_0", com.xmxyxl.funverse.R.layout.dialog_estimate_consumption);
      sKeys.put("layout/dialog_full_content_0", com.xmxyxl.funverse.R.layout.dialog_full_content);
      sKeys.put("layout/dialog_play_select_0", com.xmxyxl.funverse.R.layout.dialog_play_select);
      sKeys.put("layout/dialog_robot_result_0", com.xmxyxl.funverse.R.layout.dialog_robot_result);
      sKeys.put("layout/dialog_robot_select_0", com.xmxyxl.funverse.R.layout.dialog_robot_select);
      sKeys.put("layout/dialog_second_action_0", com.xmxyxl.funverse.R.layout.dialog_second_action);
      sKeys.put("layout/dialog_select_history_type_0", com.xmxyxl.funverse.R.layout.dialog_select_history_type);
      sKeys.put("layout/dialog_select_model_0", com.xmxyxl.funverse.R.layout.dialog_select_model);
      sKeys.put("layout/dialog_select_voice_0", com.xmxyxl.funverse.R.layout.dialog_select_voice);
      sKeys.put("layout/dialog_unlock_robot_0", com.xmxyxl.funverse.R.layout.dialog_unlock_robot);
      sKeys.put("layout/item_chat_img_text_0", com.xmxyxl.funverse.R.layout.item_chat_img_text);
      sKeys.put("layout/item_chat_inspiration_0", com.xmxyxl.funverse.R.layout.item_chat_inspiration);
      sKeys.put("layout/item_chat_intro_0", com.xmxyxl.funverse.R.layout.item_chat_intro);
      sKeys.put("layout/item_chat_store_0", com.xmxyxl.funverse.R.layout.item_chat_store);
      sKeys.put("layout/item_chat_story_0", com.xmxyxl.funverse.R.layout.item_chat_story);
      sKeys.put("layout/item_chat_text_0", com.xmxyxl.funverse.R.layout.item_chat_text);
      sKeys.put("layout/item_command_0", com.xmxyxl.funverse.R.layout.item_command);
      sKeys.put("layout/item_play_command_0", com.xmxyxl.funverse.R.layout.item_play_command);
      sKeys.put("layout/item_select_model_0", com.xmxyxl.funverse.R.layout.item_select_model);
      sKeys.put("layout/item_voice_option_0", com.xmxyxl.funverse.R.layout.item_voice_option);
      sKeys.put("layout/dialog_web_0", com.xmxyxl.funverse.R.layout.dialog_web);
      sKeys.put("layout/activity_remote_control_0", com.xmxyxl.funverse.R.layout.activity_remote_control);
      sKeys.put("layout/dialog_search_id_0", com.xmxyxl.funverse.R.layout.dialog_search_id);
      sKeys.put("layout/dialog_dynamic_code_0", com.xmxyxl.funverse.R.layout.dialog_dynamic_code);
      sKeys.put("layout/dialog_search_result_0", com.xmxyxl.funverse.R.layout.dialog_search_result);
      sKeys.put("layout/dialog_connect_invite_0", com.xmxyxl.funverse.R.layout.dialog_connect_invite);
      sKeys.put("layout/dialog_device_member_0", com.xmxyxl.funverse.R.layout.dialog_device_member);
      sKeys.put("layout/item_remote_mode_0", com.xmxyxl.funverse.R.layout.item_remote_mode);
      sKeys.put("layout/item_video_tutorial_0", com.xmxyxl.funverse.R.layout.item_video_tutorial);
      sKeys.put("layout/dialog_connect_status_0", com.xmxyxl.funverse.R.layout.dialog_connect_status);
      sKeys.put("layout/activity_close_space_0", com.xmxyxl.funverse.R.layout.activity_close_space);
      sKeys.put("layout/activity_connect_control_0", com.xmxyxl.funverse.R.layout.activity_connect_control);
      sKeys.put("layout/activity_connect_status_0", com.xmxyxl.funverse.R.layout.activity_connect_status);
      sKeys.put("layout/activity_qrcode_share_0", com.xmxyxl.funverse.R.layout.activity_qrcode_share);
      sKeys.put("layout/activity_video_tutorial_0", com.xmxyxl.funverse.R.layout.activity_video_tutorial);
      sKeys.put("layout/activity_relationship_setting_0", com.xmxyxl.funverse.R.layout.activity_relationship_setting);
      sKeys.put("layout/activity_develop_tool_0", com.xmxyxl.funverse.R.layout.activity_develop_tool);
      sKeys.put("layout/activity_test_0", com.xmxyxl.funverse.R.layout.activity_test);
      sKeys.put("layout/activity_club_detail_0", com.xmxyxl.funverse.R.layout.activity_club_detail);
      sKeys.put("layout/activity_club_create_0", com.xmxyxl.funverse.R.layout.activity_club_create);
      sKeys.put("layout/activity_club_select_0", com.xmxyxl.funverse.R.layout.activity_club_select);
      sKeys.put("layout/activity_club_mine_0", com.xmxyxl.funverse.R.layout.activity_club_mine);
      sKeys.put("layout/fragment_club_child_0", com.xmxyxl.funverse.R.layout.fragment_club_child);
      sKeys.put("layout/activity_new_follow_0", com.xmxyxl.funverse.R.layout.activity_new_follow);
      sKeys.put("layout/dialog_club_create_select_0", com.xmxyxl.funverse.R.layout.dialog_club_create_select);
      sKeys.put("layout/activity_interactive_message_0", com.xmxyxl.funverse.R.layout.activity_interactive_message);
      sKeys.put("layout/item_interactive_message_0", com.xmxyxl.funverse.R.layout.item_interactive_message);
      sKeys.put("layout/activity_web_message_0", com.xmxyxl.funverse.R.layout.activity_web_message);
      sKeys.put("layout/activity_edit_user_0", com.xmxyxl.funverse.R.layout.activity_edit_user);
      sKeys.put("layout/dialog_select_age_0", com.xmxyxl.funverse.R.layout.dialog_select_age);
      sKeys.put("layout/dialog_select_sex_0", com.xmxyxl.funverse.R.layout.dialog_select_sex);
      sKeys.put("layout/dialog_select_tag_0", com.xmxyxl.funverse.R.layout.dialog_select_tag);
      sKeys.put("layout/activity_language_0", com.xmxyxl.funverse.R.layout.activity_language);
      sKeys.put("layout/activity_question_0", com.xmxyxl.funverse.R.layout.activity_question);
      sKeys.put("layout/item_question_0", com.xmxyxl.funverse.R.layout.item_question);
      sKeys.put("layout/activity_service_0", com.xmxyxl.funverse.R.layout.activity_service);
      sKeys.put("layout/activity_feedback_0", com.xmxyxl.funverse.R.layout.activity_feedback);
      sKeys.put("layout/activity_about_us_0", com.xmxyxl.funverse.R.layout.activity_about_us);
      sKeys.put("layout/activity_auth_connect_0", com.xmxyxl.funverse.R.layout.activity_auth_connect);
      sKeys.put("layout/activity_noise_0", com.xmxyxl.funverse.R.layout.activity_noise);
      sKeys.put("layout/activity_activity_detail_0", com.xmxyxl.funverse.R.layout.activity_activity_detail);
      sKeys.put("layout/activity_album_0", com.xmxyxl.funverse.R.layout.activity_album);
      sKeys.put("layout/activity_chat_bg_0", com.xmxyxl.funverse.R.layout.activity_chat_bg);
      sKeys.put("layout/activity_chat_card_0", com.xmxyxl.funverse.R.layout.activity_chat_card);
      sKeys.put("layout/activity_chat_card_save_0", com.xmxyxl.funverse.R.layout.activity_chat_card_save);
      sKeys.put("layout/activity_chat_gift_0", com.xmxyxl.funverse.R.layout.activity_chat_gift);
      sKeys.put("layout/activity_chat_history_0", com.xmxyxl.funverse.R.layout.activity_chat_history);
      sKeys.put("layout/activity_chat_plugin_0", com.xmxyxl.funverse.R.layout.activity_chat_plugin);
      sKeys.put("layout/activity_chat_store_detail_0", com.xmxyxl.funverse.R.layout.activity_chat_store_detail);
      sKeys.put("layout/activity_summary_0", com.xmxyxl.funverse.R.layout.activity_summary);
      sKeys.put("layout/dialog_generate_confirm_0", com.xmxyxl.funverse.R.layout.dialog_generate_confirm);
      sKeys.put("layout/dialog_quick_select_plug_0", com.xmxyxl.funverse.R.layout.dialog_quick_select_plug);
      sKeys.put("layout/item_album_image_0", com.xmxyxl.funverse.R.layout.item_album_image);
      sKeys.put("layout/item_chat_bg_rv_0", com.xmxyxl.funverse.R.layout.item_chat_bg_rv);
      sKeys.put("layout/item_chat_gift_0", com.xmxyxl.funverse.R.layout.item_chat_gift);
      sKeys.put("layout/item_summary_0", com.xmxyxl.funverse.R.layout.item_summary);
      sKeys.put("layout/activity_splash_0", com.xmxyxl.funverse.R.layout.activity_splash);
      sKeys.put("layout/dialog_buy_energy_confirm_0", com.xmxyxl.funverse.R.layout.dialog_buy_energy_confirm);
      sKeys.put("layout/dialog_buy_energy_fail_0", com.xmxyxl.funverse.R.layout.dialog_buy_energy_fail);
      sKeys.put("layout/dialog_confirm_adult_0", com.xmxyxl.funverse.R.layout.dialog_confirm_adult);
      sKeys.put("layout/dialog_confirm_robot_0", com.xmxyxl.funverse.R.layout.dialog_confirm_robot);
      sKeys.put("layout/dialog_delete_confim_0", com.xmxyxl.funverse.R.layout.dialog_delete_confim);
      sKeys.put("layout/dialog_edit_text_0", com.xmxyxl.funverse.R.layout.dialog_edit_text);
      sKeys.put("layout/dialog_picture_select_permission_0", com.xmxyxl.funverse.R.layout.dialog_picture_select_permission);
    }
  }
}
