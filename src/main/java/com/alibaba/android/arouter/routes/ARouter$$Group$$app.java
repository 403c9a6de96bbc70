/*
 * Builds the route table for the "app" group of the ARouter navigation library. Each route path
 * string maps to a RouteMeta record, and every record here carries five things: a route kind, a
 * destination class, a lowercased copy of the path, the group name "app", and either null or a map
 * from expected extra names to type codes. loadInto only adds entries to the map its caller passes
 * in, and the class keeps no fields, so each call rebuilds all 150 records from scratch. Of those
 * records, 148 are activities, one is a fragment and one is a provider. Entries do not depend on
 * each other; if two entries shared a key, the later put would replace the earlier one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.priretec.funverse.base.ObjectSerialization;
import com.priretec.funverse.ui.address.AddressActivity;
import com.priretec.funverse.ui.address.AddressDetailActivity;
import com.priretec.funverse.ui.airobot.AiRobotActivity;
import com.priretec.funverse.ui.airobot.AiRobotCreateVideoActivity;
import com.priretec.funverse.ui.airobot.AiRobotCreateVideoFinishActivity;
import com.priretec.funverse.ui.airobot.AiRobotVideoPreviewActivity;
import com.priretec.funverse.ui.airobot.CreateRobotActivity;
import com.priretec.funverse.ui.airobot.DreamRobotActivity;
import com.priretec.funverse.ui.airobot.EditRobotActivity;
import com.priretec.funverse.ui.airobot.RobotCommentActivity;
import com.priretec.funverse.ui.airobot.RobotDescActivity;
import com.priretec.funverse.ui.airobot.RobotImageActivity;
import com.priretec.funverse.ui.airobot.RobotImageStatusActivity;
import com.priretec.funverse.ui.airobot.SelectVoiceActivity;
import com.priretec.funverse.ui.airobot.SetRobotImageActivity;
import com.priretec.funverse.ui.airobot.SetRobotDescActivity;
import com.priretec.funverse.ui.airobot.SetRobotLevelActivity;
import com.priretec.funverse.ui.airobot.AiRobotCreateVideoInputActivity;
import com.priretec.funverse.ui.airobot.AiRobotMaterialLibraryActivity;
import com.priretec.funverse.ui.chat.AlbumActivity;
import com.priretec.funverse.ui.chat.BuyEnergyActivity;
import com.priretec.funverse.ui.chat.ChatActivity;
import com.priretec.funverse.ui.chat.ChatBgActivity;
import com.priretec.funverse.ui.chat.ChatCardActivity;
import com.priretec.funverse.ui.chat.ChatCardSaveActivity;
import com.priretec.funverse.ui.chat.ChatGiftActivity;
import com.priretec.funverse.ui.chat.ChatHistoryActivity;
import com.priretec.funverse.ui.chat.ChatStoreActivity;
import com.priretec.funverse.ui.chat.ChatStoreDetailActivity;
import com.priretec.funverse.ui.chat.SummaryActivity;
import com.priretec.funverse.ui.club.ClubCreateActivity;
import com.priretec.funverse.ui.club.ClubDetailActivity;
import com.priretec.funverse.ui.club.ClubMineActivity;
import com.priretec.funverse.ui.club.ClubSelectRippleActivity;
import com.priretec.funverse.ui.club.ClubSelectRoleActivity;
import com.priretec.funverse.ui.club.NewFollowActivity;
import com.priretec.funverse.ui.collect.CollectActivity;
import com.priretec.funverse.ui.control.ControlActionActivity;
import com.priretec.funverse.ui.coupon.CouponActivity;
import com.priretec.funverse.ui.coupon.ExchangeActivity;
import com.priretec.funverse.ui.coupon.SelectCouponActivity;
import com.priretec.funverse.ui.device.AddDeviceActivity;
import com.priretec.funverse.ui.device.BasicPlayActivity;
import com.priretec.funverse.ui.device.DeviceActivity;
import com.priretec.funverse.ui.device.DeviceControlActivity;
import com.priretec.funverse.ui.device.DeviceListActivity;
import com.priretec.funverse.ui.device.DeviceSearchActivity;
import com.priretec.funverse.ui.device.DeviceSettingActivity;
import com.priretec.funverse.ui.device.GestureHandActivity;
import com.priretec.funverse.ui.device.HandActivity;
import com.priretec.funverse.ui.device.HandBTActivity;
import com.priretec.funverse.ui.device.HighPlayActivity;
import com.priretec.funverse.ui.device.MyLikeActivity;
import com.priretec.funverse.ui.device.NFCControlActivity;
import com.priretec.funverse.ui.device.PulseOneActivity;
import com.priretec.funverse.ui.device.RingChallengeActivity;
import com.priretec.funverse.ui.device.RingChallengePlayActivity;
import com.priretec.funverse.ui.device.RingDetailActivity;
import com.priretec.funverse.ui.device.ShakeActivity;
import com.priretec.funverse.ui.device.VoiceControlActivity;
import com.priretec.funverse.ui.device.play.PlayIntroActivity;
import com.priretec.funverse.ui.device.play.PlayMatchActivity;
import com.priretec.funverse.ui.device.play.PlayRoleListActivity;
import com.priretec.funverse.ui.device.play.PlayRoleProfileActivity;
import com.priretec.funverse.ui.device.play.PlayMatchResultActivity;
import com.priretec.funverse.ui.device.play.PlayDeviceConfirmActivity;
import com.priretec.funverse.ui.device.play.PlayDeviceInteractActivity;
import com.priretec.funverse.ui.device.play.PlayFinishActivity;
import com.priretec.funverse.ui.devtool.DevelopToolActivity;
import com.priretec.funverse.ui.dialog.WebDialog;
import com.priretec.funverse.ui.discover.DefaultRobotActivity;
import com.priretec.funverse.ui.discover.GroupRobotActivity;
import com.priretec.funverse.ui.discover.HotRobotActivity;
import com.priretec.funverse.ui.discover.NewRobotActivity;
import com.priretec.funverse.ui.discover.SearchActivity;
import com.priretec.funverse.ui.idcrad.AuthStatusActivity;
import com.priretec.funverse.ui.idcrad.IDConfirmActivity;
import com.priretec.funverse.ui.idcrad.IDInfoActivity;
import com.priretec.funverse.ui.invite.InviteQRcodeActivity;
import com.priretec.funverse.ui.invite.InviteQRcodeShareActivity;
import com.priretec.funverse.ui.login.GesturePasswordActivity;
import com.priretec.funverse.ui.login.InviteCodeActivity;
import com.priretec.funverse.ui.login.LoginActivity;
import com.priretec.funverse.ui.login.RegisterActivity;
import com.priretec.funverse.ui.login.SelectSexActivity;
import com.priretec.funverse.ui.login.SelectTagActivity;
import com.priretec.funverse.ui.main.MainActivity;
import com.priretec.funverse.ui.message.ActivityDetailActivity;
import com.priretec.funverse.ui.message.InteractiveMessageActivity;
import com.priretec.funverse.ui.mine.EditUserActivity;
import com.priretec.funverse.ui.mine.MyBenefitActivity;
import com.priretec.funverse.ui.mine.MyCoinActivity;
import com.priretec.funverse.ui.mine.MyDiamondActivity;
import com.priretec.funverse.ui.mine.VipCenterActivity;
import com.priretec.funverse.ui.mine.VoiceCreateActivity;
import com.priretec.funverse.ui.mine.VoiceEditActivity;
import com.priretec.funverse.ui.mine.VoiceRecordActivity;
import com.priretec.funverse.ui.notice.NoticeActivity;
import com.priretec.funverse.ui.order.OrderActivity;
import com.priretec.funverse.ui.order.OrderDetailActivity;
import com.priretec.funverse.ui.order.PaySuccessActivity;
import com.priretec.funverse.ui.order.SubmitOrderActivity;
import com.priretec.funverse.ui.remote.ConnectControlActivity;
import com.priretec.funverse.ui.remote.ConnectStatusActivity;
import com.priretec.funverse.ui.remote.CourseTipsActivity;
import com.priretec.funverse.ui.remote.IntimacyHomeActivity;
import com.priretec.funverse.ui.remote.QRcodeShareActivity;
import com.priretec.funverse.ui.remote.RelationshipSettingActivity;
import com.priretec.funverse.ui.remote.RemoteControlActivity;
import com.priretec.funverse.ui.remote.VideoTutorialActivity;
import com.priretec.funverse.ui.ripple.CreateRippleActivity;
import com.priretec.funverse.ui.ripple.MoreActivity;
import com.priretec.funverse.ui.ripple.MyRippleActivity;
import com.priretec.funverse.ui.ripple.PlayRippleActivity;
import com.priretec.funverse.ui.ripple.RippleActivity;
import com.priretec.funverse.ui.ripple.RippleListActivity;
import com.priretec.funverse.ui.setting.AboutUsActivity;
import com.priretec.funverse.ui.setting.AccountActivity;
import com.priretec.funverse.ui.setting.AuthConnectActivity;
import com.priretec.funverse.ui.setting.DeleteAccountActivity;
import com.priretec.funverse.ui.setting.FeedbackActivity;
import com.priretec.funverse.ui.setting.LanguageActivity;
import com.priretec.funverse.ui.setting.MineSettingActivity;
import com.priretec.funverse.ui.setting.MineSettingDetailActivity;
import com.priretec.funverse.ui.setting.NoiseActivity;
import com.priretec.funverse.ui.setting.PasswordManagerActivity;
import com.priretec.funverse.ui.setting.PasswordSecondaryActivity;
import com.priretec.funverse.ui.setting.PasswordSettingActivity;
import com.priretec.funverse.ui.setting.PasswordUnlockActivity;
import com.priretec.funverse.ui.setting.QuestionActivity;
import com.priretec.funverse.ui.setting.ServiceActivity;
import com.priretec.funverse.ui.setting.SettingActivity;
import com.priretec.funverse.ui.share.ShareActivity;
import com.priretec.funverse.ui.share.SharePosterActivity;
import com.priretec.funverse.ui.shop.ProductActivity;
import com.priretec.funverse.ui.shop.ShopActivity;
import com.priretec.funverse.ui.sign.SignCoinActivity;
import com.priretec.funverse.ui.splash.SplashActivity;
import com.priretec.funverse.ui.story.StoryActivity;
import com.priretec.funverse.ui.story.StoryDetailActivity;
import com.priretec.funverse.ui.story.StoryListActivity;
import com.priretec.funverse.ui.test.TestActivity;
import com.priretec.funverse.ui.unlock.UnlockActivity;
import com.priretec.funverse.ui.wallet.CoinLogActivity;
import com.priretec.funverse.ui.wallet.WalletActivity;
import com.priretec.funverse.ui.web.WebActivity;
import com.priretec.funverse.ui.web.WebNativeActivity;
import com.priretec.funverse.ui.young.YoungActivity;
import com.priretec.funverse.ui.young.YoungAgeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The group keeps no state, so calling loadInto twice on the same map replaces each of the 150
 * values with a newly built RouteMeta under the same key. Each anonymous HashMap created inside
 * loadInto is an inner-class instance and holds a reference to the group object whose call created
 * it. If atlas is null, the first put throws a NullPointerException before any route is stored.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  // Each parameter map holds an extra's name and its type code.
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry follows this pattern: a mixed-case key, the same path lowercased as the third
    // argument, "app" as the group, and -1 and Integer.MIN_VALUE as the last two arguments. For
    // example, this record stores "/app/aboutusactivity" while its key is "/app/AboutUsActivity".
    // A HashMap compares keys with case-sensitive String.equals, so get("/app/aboutusactivity") on
    // such a map returns null; only the exact key string finds the record.
    atlas.put("/app/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app/aboutusactivity", "app", null, -1, Integer.MIN_VALUE));
    // A null fifth argument means the route declares no extras at all, which is different from
    // declaring an empty map. Most activity routes in this table, and both the fragment and the
    // provider, pass null. Adding a field that should be filled from the launch extras means
    // replacing null with a map here.
    atlas.put("/app/AccountActivity", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/app/accountactivity", "app", null, -1, Integer.MIN_VALUE));
    // The double-brace form creates an anonymous HashMap subclass whose instance initializer runs
    // the puts as the map is built. Each route therefore gets its own map object, even when two
    // routes declare identical names. Here the single name "id" is registered with code 8, the
    // code that most names in this table carry.
    atlas.put("/app/ActivityDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityDetailActivity.class, "/app/activitydetailactivity", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/AddDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, AddDeviceActivity.class, "/app/adddeviceactivity", "app", null, -1, Integer.MIN_VALUE));
    // Inside each parameter map, the order of the puts has no effect because HashMap does not keep
    // insertion order. Two puts of the same name would keep only the second code. "id" and "type"
    // also appear together on other routes; each route must still list them separately, since
    // nothing here shares a map between routes.
    atlas.put("/app/AddressActivity", RouteMeta.build(RouteType.ACTIVITY, AddressActivity.class, "/app/addressactivity", "app", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/AddressDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AddressDetailActivity.class, "/app/addressdetailactivity", "app", new HashMap<String, Integer>() {{put("addressJson", 8); }}, -1, Integer.MIN_VALUE));
    // "id_number" and "id" are separate keys, so an extra sent under one name is never matched to
    // the other. The same pair appears in the chat-card-save and chat-history maps, so a caller
    // that sends both to one of these screens needs to send both to the others as well.
    atlas.put("/app/AiRobotActivity", RouteMeta.build(RouteType.ACTIVITY, AiRobotActivity.class, "/app/airobotactivity", "app", new HashMap<String, Integer>() {{put("id_number", 8); put("id", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // "fromCreateRobot" is registered with code 0 on six routes in this table: this one, the
    // finish screen, the image status, level, description and image-setting routes. Each of those
    // maps is independent, so a new route that receives the same extra should use code 0 too;
    // nothing here keeps the codes consistent across routes.
    atlas.put("/app/AiRobotCreateVideoActivity", RouteMeta.build(RouteType.ACTIVITY, AiRobotCreateVideoActivity.class, "/app/airobotcreatevideoactivity", "app", new HashMap<String, Integer>() {{put("progress", 8); put("robotId", 8); put("fromCreateRobot", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/AiRobotCreateVideoFinishActivity", RouteMeta.build(RouteType.ACTIVITY, AiRobotCreateVideoFinishActivity.class, "/app/airobotcreatevideofinishactivity", "app", new HashMap<String, Integer>() {{put("robotId", 8); put("fromCreateRobot", 0); }}, -1, Integer.MIN_VALUE));
    // This map declares seven names. Two of them, "isFromSelect" and "isFromCreate", carry code 0
    // and the other five carry code 8. Only the device-settings route declares more names, and the
    // robot image status route also declares seven.
    atlas.put("/app/AiRobotVideoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, AiRobotVideoPreviewActivity.class, "/app/airobotvideopreviewactivity", "app", new HashMap<String, Integer>() {{put("videoUrl", 8); put("isFromSelect", 0); put("imageUrl", 8); put("isFromCreate", 0); put("robotId", 8); put("taskId", 8); put("desc", 8); }}, -1, Integer.MIN_VALUE));
    // This entry and the next break the alphabetical order the other keys mostly follow. That is
    // harmless for a HashMap target. Put order would matter only if the caller passed an
    // insertion-ordered map, or if two entries shared a key, in which case the later put wins.
    atlas.put("/app/AiRobotMaterialLibraryActivity", RouteMeta.build(RouteType.ACTIVITY, AiRobotMaterialLibraryActivity.class, "/app/airobotmateriallibraryactivity", "app", new HashMap<String, Integer>() {{put("robotId", 8); put("onlyVideo", 0); put("materialSource", 8); }}, -1, Integer.MIN_VALUE));
    // This route shares "robotId", "imageUrl" and "desc" with the video preview route above. A
    // screen that forwards its extras between the two therefore needs no renaming, because the
    // names and codes match.
    atlas.put("/app/AiRobotCreateVideoInputActivity", RouteMeta.build(RouteType.ACTIVITY, AiRobotCreateVideoInputActivity.class, "/app/airobotcreatevideoinputactivity", "app", new HashMap<String, Integer>() {{put("robotId", 8); put("imageUrl", 8); put("desc", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/AlbumActivity", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/app/albumactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/AuthConnectActivity", RouteMeta.build(RouteType.ACTIVITY, AuthConnectActivity.class, "/app/authconnectactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/AuthStatusActivity", RouteMeta.build(RouteType.ACTIVITY, AuthStatusActivity.class, "/app/authstatusactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/BasicPlayActivity", RouteMeta.build(RouteType.ACTIVITY, BasicPlayActivity.class, "/app/basicplayactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/BuyEnergyActivity", RouteMeta.build(RouteType.ACTIVITY, BuyEnergyActivity.class, "/app/buyenergyactivity", "app", null, -1, Integer.MIN_VALUE));
    // ChatActivity declares four names. "fromMessage" carries code 0 and "id", "type" and
    // "chatType" carry 8. "type" and "chatType" are distinct keys, so a value sent under one does
    // not fill the field registered under the other.
    atlas.put("/app/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/app/chatactivity", "app", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); put("fromMessage", 0); put("chatType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ChatBgActivity", RouteMeta.build(RouteType.ACTIVITY, ChatBgActivity.class, "/app/chatbgactivity", "app", new HashMap<String, Integer>() {{put("robotId", 8); put("robotAvatar", 8); }}, -1, Integer.MIN_VALUE));
    // The chat card route and the chat history route both declare "id", "title", "type" and
    // "multi", with "multi" under code 0 in both. The history route adds "id_number", and the
    // card-save route replaces "multi" with "select". A change to one of these names has to be
    // repeated on every route that lists it.
    atlas.put("/app/ChatCardActivity", RouteMeta.build(RouteType.ACTIVITY, ChatCardActivity.class, "/app/chatcardactivity", "app", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); put("type", 8); put("multi", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ChatCardSaveActivity", RouteMeta.build(RouteType.ACTIVITY, ChatCardSaveActivity.class, "/app/chatcardsaveactivity", "app", new HashMap<String, Integer>() {{put("id_number", 8); put("select", 8); put("id", 8); put("title", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ChatGiftActivity", RouteMeta.build(RouteType.ACTIVITY, ChatGiftActivity.class, "/app/chatgiftactivity", "app", new HashMap<String, Integer>() {{put("robotJson", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ChatHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, ChatHistoryActivity.class, "/app/chathistoryactivity", "app", new HashMap<String, Integer>() {{put("id_number", 8); put("id", 8); put("title", 8); put("type", 8); put("multi", 0); }}, -1, Integer.MIN_VALUE));
    // The store route and the store detail route register the same two names, "avatar" and
    // "robotId", each with code 8. They are still two separate anonymous maps, so editing one
    // leaves the other unchanged.
    atlas.put("/app/ChatStoreActivity", RouteMeta.build(RouteType.ACTIVITY, ChatStoreActivity.class, "/app/chatstoreactivity", "app", new HashMap<String, Integer>() {{put("avatar", 8); put("robotId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ChatStoreDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChatStoreDetailActivity.class, "/app/chatstoredetailactivity", "app", new HashMap<String, Integer>() {{put("avatar", 8); put("robotId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ClubCreateActivity", RouteMeta.build(RouteType.ACTIVITY, ClubCreateActivity.class, "/app/clubcreateactivity", "app", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // "rootId" and "id" are both registered for the club detail screen. They are unrelated keys,
    // so a caller that sets only "id" leaves the "rootId" field at whatever default the screen
    // gives it.
    atlas.put("/app/ClubDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ClubDetailActivity.class, "/app/clubdetailactivity", "app", new HashMap<String, Integer>() {{put("rootId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ClubMineActivity", RouteMeta.build(RouteType.ACTIVITY, ClubMineActivity.class, "/app/clubmineactivity", "app", new HashMap<String, Integer>() {{put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ClubSelectRippleActivity", RouteMeta.build(RouteType.ACTIVITY, ClubSelectRippleActivity.class, "/app/clubselectrippleactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ClubSelectRoleActivity", RouteMeta.build(RouteType.ACTIVITY, ClubSelectRoleActivity.class, "/app/clubselectroleactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CoinLogActivity", RouteMeta.build(RouteType.ACTIVITY, CoinLogActivity.class, "/app/coinlogactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CollectActivity", RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/app/collectactivity", "app", null, -1, Integer.MIN_VALUE));
    // "remoteUser" is registered on this route, on the connection-status route and on the
    // remote-control route. It carries code 8 in all three places, so the same extra can be
    // forwarded along that path unchanged.
    atlas.put("/app/ConnectControlActivity", RouteMeta.build(RouteType.ACTIVITY, ConnectControlActivity.class, "/app/connectcontrolactivity", "app", new HashMap<String, Integer>() {{put("remoteUser", 8); put("uid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ConnectStatusActivity", RouteMeta.build(RouteType.ACTIVITY, ConnectStatusActivity.class, "/app/connectstatusactivity", "app", new HashMap<String, Integer>() {{put("remoteUser", 8); put("status", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ControlActionActivity", RouteMeta.build(RouteType.ACTIVITY, ControlActionActivity.class, "/app/controlactionactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CouponActivity", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/app/couponactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CourseTipsActivity", RouteMeta.build(RouteType.ACTIVITY, CourseTipsActivity.class, "/app/coursetipsactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CreateRippleActivity", RouteMeta.build(RouteType.ACTIVITY, CreateRippleActivity.class, "/app/createrippleactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CreateRobotActivity", RouteMeta.build(RouteType.ACTIVITY, CreateRobotActivity.class, "/app/createrobotactivity", "app", new HashMap<String, Integer>() {{put("sex", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // The key names a class that does not exist in the imports: "/app/DefaultActivity" resolves to
    // DefaultRobotActivity. A path built from the destination's simple name,
    // "/app/DefaultRobotActivity", is not a key in this table, so a lookup by that string finds
    // nothing. Callers must use the key exactly as written here.
    atlas.put("/app/DefaultActivity", RouteMeta.build(RouteType.ACTIVITY, DefaultRobotActivity.class, "/app/defaultactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DeleteAccountActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountActivity.class, "/app/deleteaccountactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DevelopToolActivity", RouteMeta.build(RouteType.ACTIVITY, DevelopToolActivity.class, "/app/developtoolactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DeviceActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceActivity.class, "/app/deviceactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DeviceControlActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceControlActivity.class, "/app/devicecontrolactivity", "app", null, -1, Integer.MIN_VALUE));
    // "deviceType" and "title" are the only names this list route declares. Any other extra a
    // caller attaches has no entry in this map.
    atlas.put("/app/DeviceListActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceListActivity.class, "/app/devicelistactivity", "app", new HashMap<String, Integer>() {{put("deviceType", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/DeviceSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceSearchActivity.class, "/app/devicesearchactivity", "app", null, -1, Integer.MIN_VALUE));
    // This is the largest parameter map in the table, with 14 names. "fromRingDetail" carries code
    // 0 and the other 13 carry code 8. The camelCase and snake_case spellings
    // "bluetoothName"/"bluetooth_name" and "modelNumber"/"model_number" are separate keys, so a
    // sender using either spelling is covered. Removing one spelling drops that name's entry from
    // this map.
    atlas.put("/app/DeviceSettingActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceSettingActivity.class, "/app/devicesettingactivity", "app", new HashMap<String, Integer>() {{put("realDeviceName", 8); put("deviceCode", 8); put("title", 8); put("fromRingDetail", 0); put("deviceName", 8); put("connectCode", 8); put("modelName", 8); put("realName", 8); put("name", 8); put("model", 8); put("modelNumber", 8); put("bluetoothName", 8); put("bluetooth_name", 8); put("model_number", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/DreamRobotActivity", RouteMeta.build(RouteType.ACTIVITY, DreamRobotActivity.class, "/app/dreamrobotactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/EditRobotActivity", RouteMeta.build(RouteType.ACTIVITY, EditRobotActivity.class, "/app/editrobotactivity", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/EditUserActivity", RouteMeta.build(RouteType.ACTIVITY, EditUserActivity.class, "/app/edituseractivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeActivity.class, "/app/exchangeactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feedbackactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/GestureHandActivity", RouteMeta.build(RouteType.ACTIVITY, GestureHandActivity.class, "/app/gesturehandactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/GesturePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, GesturePasswordActivity.class, "/app/gesturepasswordactivity", "app", null, -1, Integer.MIN_VALUE));
    // "ai_prompt_type" sits beside "type" and "title" as an independent key. The snake_case
    // spelling must match the sender's extra name exactly, because map keys are compared character
    // by character.
    atlas.put("/app/GroupRobotActivity", RouteMeta.build(RouteType.ACTIVITY, GroupRobotActivity.class, "/app/grouprobotactivity", "app", new HashMap<String, Integer>() {{put("ai_prompt_type", 8); put("type", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/HandActivity", RouteMeta.build(RouteType.ACTIVITY, HandActivity.class, "/app/handactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HandBTActivity", RouteMeta.build(RouteType.ACTIVITY, HandBTActivity.class, "/app/handbtactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HighPlayActivity", RouteMeta.build(RouteType.ACTIVITY, HighPlayActivity.class, "/app/highplayactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HotRobotActivity", RouteMeta.build(RouteType.ACTIVITY, HotRobotActivity.class, "/app/hotrobotactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/IDConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, IDConfirmActivity.class, "/app/idconfirmactivity", "app", null, -1, Integer.MIN_VALUE));
    // All four names here are snake_case. A caller that attaches the same values under camelCase
    // names, such as "backUrl", finds no matching entry in this map.
    atlas.put("/app/IDInfoActivity", RouteMeta.build(RouteType.ACTIVITY, IDInfoActivity.class, "/app/idinfoactivity", "app", new HashMap<String, Integer>() {{put("back_url", 8); put("ocr_card_number", 8); put("ocr_name", 8); put("font_url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/InteractiveMessageActivity", RouteMeta.build(RouteType.ACTIVITY, InteractiveMessageActivity.class, "/app/interactivemessageactivity", "app", new HashMap<String, Integer>() {{put("actions", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/IntimacyHomeActivity", RouteMeta.build(RouteType.ACTIVITY, IntimacyHomeActivity.class, "/app/intimacyhomeactivity", "app", null, -1, Integer.MIN_VALUE));
    // Another key that differs from its class: "/app/InviteActivity" resolves to
    // InviteQRcodeActivity. The separate share screen is registered under
    // "/app/InviteQRCodeShareActivity", with "QRCode" in the key and "QRcode" in the class name.
    atlas.put("/app/InviteActivity", RouteMeta.build(RouteType.ACTIVITY, InviteQRcodeActivity.class, "/app/inviteactivity", "app", null, -1, Integer.MIN_VALUE));
    // This key has no "Activity" suffix, so its stored lowercase path is "/app/invitecode". Its
    // one declared name, "url", carries code 8.
    atlas.put("/app/InviteCode", RouteMeta.build(RouteType.ACTIVITY, InviteCodeActivity.class, "/app/invitecode", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/InviteQRCodeShareActivity", RouteMeta.build(RouteType.ACTIVITY, InviteQRcodeShareActivity.class, "/app/inviteqrcodeshareactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/LanguageActivity", RouteMeta.build(RouteType.ACTIVITY, LanguageActivity.class, "/app/languageactivity", "app", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", new HashMap<String, Integer>() {{put("action", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // "auto_login" carries code 0 and "url" carries code 8. "url" is also registered on the login,
    // invite-code, sex-selection, tag-selection and age routes, so a value can be passed along
    // those routes under the same name.
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", new HashMap<String, Integer>() {{put("auto_login", 0); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MineSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MineSettingActivity.class, "/app/minesettingactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MineSettingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MineSettingDetailActivity.class, "/app/minesettingdetailactivity", "app", new HashMap<String, Integer>() {{put("count", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/MoreActivity", RouteMeta.build(RouteType.ACTIVITY, MoreActivity.class, "/app/moreactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MyBenefitActivity", RouteMeta.build(RouteType.ACTIVITY, MyBenefitActivity.class, "/app/mybenefitactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MyCoinActivity", RouteMeta.build(RouteType.ACTIVITY, MyCoinActivity.class, "/app/mycoinactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MyDiamondActivity", RouteMeta.build(RouteType.ACTIVITY, MyDiamondActivity.class, "/app/mydiamondactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MyLikeActivity", RouteMeta.build(RouteType.ACTIVITY, MyLikeActivity.class, "/app/mylikeactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MyRippleActivity", RouteMeta.build(RouteType.ACTIVITY, MyRippleActivity.class, "/app/myrippleactivity", "app", null, -1, Integer.MIN_VALUE));
    // Code 10 is the only code in this table other than 0 and 8. It is used solely for
    // "deviceBean" on this route and on the ring detail route. Any new route that takes the same
    // "deviceBean" extra should register it with code 10 to match.
    atlas.put("/app/NFCControlActivity", RouteMeta.build(RouteType.ACTIVITY, NFCControlActivity.class, "/app/nfccontrolactivity", "app", new HashMap<String, Integer>() {{put("deviceBean", 10); put("deviceCode", 8); put("title", 8); put("deviceId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/NewFollowActivity", RouteMeta.build(RouteType.ACTIVITY, NewFollowActivity.class, "/app/newfollowactivity", "app", new HashMap<String, Integer>() {{put("tvTitle", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/NewRobotActivity", RouteMeta.build(RouteType.ACTIVITY, NewRobotActivity.class, "/app/newrobotactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/NoiseActivity", RouteMeta.build(RouteType.ACTIVITY, NoiseActivity.class, "/app/noiseactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/NoticeActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/app/noticeactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/OrderActivity", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/app/orderactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/app/orderdetailactivity", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/PasswordManagerActivity", RouteMeta.build(RouteType.ACTIVITY, PasswordManagerActivity.class, "/app/passwordmanageractivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PasswordSecondaryActivity", RouteMeta.build(RouteType.ACTIVITY, PasswordSecondaryActivity.class, "/app/passwordsecondaryactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PasswordSettingActivity", RouteMeta.build(RouteType.ACTIVITY, PasswordSettingActivity.class, "/app/passwordsettingactivity", "app", new HashMap<String, Integer>() {{put("action", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/PasswordUnlockActivity", RouteMeta.build(RouteType.ACTIVITY, PasswordUnlockActivity.class, "/app/passwordunlockactivity", "app", new HashMap<String, Integer>() {{put("action", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/PaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/app/paysuccessactivity", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // The play flow starts with three routes that declare no extras: the intro, the match and the
    // role list. The later play routes declare "id", "plotId", "title" or "plotTypeId" in varying
    // sets, and each set is listed separately in its own map.
    atlas.put("/app/PlayIntroActivity", RouteMeta.build(RouteType.ACTIVITY, PlayIntroActivity.class, "/app/playintroactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PlayMatchActivity", RouteMeta.build(RouteType.ACTIVITY, PlayMatchActivity.class, "/app/playmatchactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PlayRoleListActivity", RouteMeta.build(RouteType.ACTIVITY, PlayRoleListActivity.class, "/app/playrolelistactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PlayRoleProfileActivity", RouteMeta.build(RouteType.ACTIVITY, PlayRoleProfileActivity.class, "/app/playroleprofileactivity", "app", new HashMap<String, Integer>() {{put("id", 8); put("plotTypeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/PlayMatchResultActivity", RouteMeta.build(RouteType.ACTIVITY, PlayMatchResultActivity.class, "/app/playmatchresultactivity", "app", null, -1, Integer.MIN_VALUE));
    // "consume" appears only on this confirm screen. The interact route that follows drops it and
    // adds "plotJson", so a value meant for that route has to be passed again under the name it
    // declares.
    atlas.put("/app/PlayDeviceConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, PlayDeviceConfirmActivity.class, "/app/playdeviceconfirmactivity", "app", new HashMap<String, Integer>() {{put("id", 8); put("plotId", 8); put("title", 8); put("consume", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/PlayDeviceInteractActivity", RouteMeta.build(RouteType.ACTIVITY, PlayDeviceInteractActivity.class, "/app/playdeviceinteractactivity", "app", new HashMap<String, Integer>() {{put("id", 8); put("plotId", 8); put("title", 8); put("plotJson", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/PlayFinishActivity", RouteMeta.build(RouteType.ACTIVITY, PlayFinishActivity.class, "/app/playfinishactivity", "app", new HashMap<String, Integer>() {{put("plotId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/PlayRippleActivity", RouteMeta.build(RouteType.ACTIVITY, PlayRippleActivity.class, "/app/playrippleactivity", "app", new HashMap<String, Integer>() {{put("rippleJson", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ProductActivity", RouteMeta.build(RouteType.ACTIVITY, ProductActivity.class, "/app/productactivity", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/PulseOneActivity", RouteMeta.build(RouteType.ACTIVITY, PulseOneActivity.class, "/app/pulseoneactivity", "app", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The key spells "QRCode" while the class spells "QRcode". With a case-sensitive key
    // comparison, a string built from the class's simple name, "/app/QRcodeShareActivity", differs
    // from the key by one letter's case and finds no record.
    atlas.put("/app/QRCodeShareActivity", RouteMeta.build(RouteType.ACTIVITY, QRcodeShareActivity.class, "/app/qrcodeshareactivity", "app", new HashMap<String, Integer>() {{put("qrcode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/QuestionActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionActivity.class, "/app/questionactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/app/registeractivity", "app", new HashMap<String, Integer>() {{put("type", 8); put("email", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/RelationshipSettingActivity", RouteMeta.build(RouteType.ACTIVITY, RelationshipSettingActivity.class, "/app/relationshipsettingactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RemoteControlActivity", RouteMeta.build(RouteType.ACTIVITY, RemoteControlActivity.class, "/app/remotecontrolactivity", "app", new HashMap<String, Integer>() {{put("remoteUser", 8); put("inviteCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/RingChallengeActivity", RouteMeta.build(RouteType.ACTIVITY, RingChallengeActivity.class, "/app/ringchallengeactivity", "app", null, -1, Integer.MIN_VALUE));
    // Five names, all with code 8. "remainingCount" is registered under code 8 here and appears on
    // no other route in this table.
    atlas.put("/app/RingChallengePlayActivity", RouteMeta.build(RouteType.ACTIVITY, RingChallengePlayActivity.class, "/app/ringchallengeplayactivity", "app", new HashMap<String, Integer>() {{put("voicePlatform", 8); put("voiceId", 8); put("id", 8); put("remainingCount", 8); put("voiceType", 8); }}, -1, Integer.MIN_VALUE));
    // This map mixes code 10 for "deviceBean" with code 8 for six other names, including
    // "connectCode" and "bluetoothName". Those two names are also registered on the
    // device-settings route, with the same code 8.
    atlas.put("/app/RingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RingDetailActivity.class, "/app/ringdetailactivity", "app", new HashMap<String, Integer>() {{put("title", 8); put("deviceId", 8); put("bluetoothName", 8); put("connectCode", 8); put("robotName", 8); put("robotAvatar", 8); put("deviceBean", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/RippleActivity", RouteMeta.build(RouteType.ACTIVITY, RippleActivity.class, "/app/rippleactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RippleListActivity", RouteMeta.build(RouteType.ACTIVITY, RippleListActivity.class, "/app/ripplelistactivity", "app", new HashMap<String, Integer>() {{put("type", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/RobotCommentActivity", RouteMeta.build(RouteType.ACTIVITY, RobotCommentActivity.class, "/app/robotcommentactivity", "app", new HashMap<String, Integer>() {{put("robotName", 8); put("robotId", 8); put("robotAvatar", 8); put("authorId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/RobotDescActivity", RouteMeta.build(RouteType.ACTIVITY, RobotDescActivity.class, "/app/robotdescactivity", "app", new HashMap<String, Integer>() {{put("robotAvatar", 8); put("desc", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/RobotImageActivity", RouteMeta.build(RouteType.ACTIVITY, RobotImageActivity.class, "/app/robotimageactivity", "app", new HashMap<String, Integer>() {{put("sexType", 8); put("imageBeanJson", 8); }}, -1, Integer.MIN_VALUE));
    // Seven names, two of them code 0. "isFromCreateImage" also appears on the image-setting route
    // and "fromCreateRobot" on five other routes, each time with code 0. "prompt" and "promptReal"
    // are distinct keys.
    atlas.put("/app/RobotImageStatusActivity", RouteMeta.build(RouteType.ACTIVITY, RobotImageStatusActivity.class, "/app/robotimagestatusactivity", "app", new HashMap<String, Integer>() {{put("styleId", 8); put("isFromCreateImage", 0); put("imageUrl", 8); put("styleName", 8); put("fromCreateRobot", 0); put("prompt", 8); put("promptReal", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app/searchactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SelectCouponActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCouponActivity.class, "/app/selectcouponactivity", "app", new HashMap<String, Integer>() {{put("amount", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // "is_chain" carries code 0 and "url" carries code 8. A key that is not registered in this map
    // has no declared type for this route.
    atlas.put("/app/SelectSexActivity", RouteMeta.build(RouteType.ACTIVITY, SelectSexActivity.class, "/app/selectsexactivity", "app", new HashMap<String, Integer>() {{put("is_chain", 0); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SelectTagActivity", RouteMeta.build(RouteType.ACTIVITY, SelectTagActivity.class, "/app/selecttagactivity", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SelectVoiceActivity", RouteMeta.build(RouteType.ACTIVITY, SelectVoiceActivity.class, "/app/selectvoiceactivity", "app", new HashMap<String, Integer>() {{put("voiceId", 8); put("selectId", 8); }}, -1, Integer.MIN_VALUE));
    // In the table, the level route is placed before the description and image routes even though
    // alphabetical order would put it after them. Their relative order has no effect on lookups.
    // All three share the "fromCreateRobot" name with code 0.
    atlas.put("/app/SetRobotLevelActivity", RouteMeta.build(RouteType.ACTIVITY, SetRobotLevelActivity.class, "/app/setrobotlevelactivity", "app", new HashMap<String, Integer>() {{put("avatar", 8); put("templateId", 8); put("fromCreateRobot", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SetRobotDescActivity", RouteMeta.build(RouteType.ACTIVITY, SetRobotDescActivity.class, "/app/setrobotdescactivity", "app", new HashMap<String, Integer>() {{put("fromCreateRobot", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SetRobotImageActivity", RouteMeta.build(RouteType.ACTIVITY, SetRobotImageActivity.class, "/app/setrobotimageactivity", "app", new HashMap<String, Integer>() {{put("fromCreateRobot", 0); put("isFromCreateImage", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceActivity.class, "/app/serviceactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/settingactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShakeActivity", RouteMeta.build(RouteType.ACTIVITY, ShakeActivity.class, "/app/shakeactivity", "app", null, -1, Integer.MIN_VALUE));
    // The share and share-poster routes register identical maps, "imageUrl" and "id" with code 8,
    // built as two separate objects. Changing the names one screen reads means editing the entry
    // for that route only.
    atlas.put("/app/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/app/shareactivity", "app", new HashMap<String, Integer>() {{put("imageUrl", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SharePosterActivity", RouteMeta.build(RouteType.ACTIVITY, SharePosterActivity.class, "/app/shareposteractivity", "app", new HashMap<String, Integer>() {{put("imageUrl", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/ShopActivity", RouteMeta.build(RouteType.ACTIVITY, ShopActivity.class, "/app/shopactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SignCoinActivity", RouteMeta.build(RouteType.ACTIVITY, SignCoinActivity.class, "/app/signcoinactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/StoryActivity", RouteMeta.build(RouteType.ACTIVITY, StoryActivity.class, "/app/storyactivity", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/StoryDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StoryDetailActivity.class, "/app/storydetailactivity", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/StoryListActivity", RouteMeta.build(RouteType.ACTIVITY, StoryListActivity.class, "/app/storylistactivity", "app", null, -1, Integer.MIN_VALUE));
    // "productId" is the one name declared for order submission. The product route above declares
    // "id" instead, so the two screens do not take the same extra name for what they receive.
    atlas.put("/app/SubmitOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitOrderActivity.class, "/app/submitorderactivity", "app", new HashMap<String, Integer>() {{put("productId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/SummaryActivity", RouteMeta.build(RouteType.ACTIVITY, SummaryActivity.class, "/app/summaryactivity", "app", new HashMap<String, Integer>() {{put("robotId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/TestActivity", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/app/testactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/UnlockActivity", RouteMeta.build(RouteType.ACTIVITY, UnlockActivity.class, "/app/unlockactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/VideoTutorialActivity", RouteMeta.build(RouteType.ACTIVITY, VideoTutorialActivity.class, "/app/videotutorialactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/VipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/app/vipcenteractivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/VoiceControlActivity", RouteMeta.build(RouteType.ACTIVITY, VoiceControlActivity.class, "/app/voicecontrolactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/VoiceCreateActivity", RouteMeta.build(RouteType.ACTIVITY, VoiceCreateActivity.class, "/app/voicecreateactivity", "app", null, -1, Integer.MIN_VALUE));
    // "edit" and "id" both carry code 8 here. The recording route that follows also declares "id",
    // plus "audioPath".
    atlas.put("/app/VoiceEditActivity", RouteMeta.build(RouteType.ACTIVITY, VoiceEditActivity.class, "/app/voiceeditactivity", "app", new HashMap<String, Integer>() {{put("edit", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/VoiceRecordActivity", RouteMeta.build(RouteType.ACTIVITY, VoiceRecordActivity.class, "/app/voicerecordactivity", "app", new HashMap<String, Integer>() {{put("id", 8); put("audioPath", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/WalletActivity", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/app/walletactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/webactivity", "app", null, -1, Integer.MIN_VALUE));
    // This is the only entry with RouteType.FRAGMENT. Everything else about it, including its null
    // parameter map and its last two arguments, matches the activity entries.
    atlas.put("/app/WebDialog", RouteMeta.build(RouteType.FRAGMENT, WebDialog.class, "/app/webdialog", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/WebNativeActivity", RouteMeta.build(RouteType.ACTIVITY, WebNativeActivity.class, "/app/webnativeactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/YoungActivity", RouteMeta.build(RouteType.ACTIVITY, YoungActivity.class, "/app/youngactivity", "app", null, -1, Integer.MIN_VALUE));
    // The last activity route registers "fromType" and "url" with code 8. The entry after it is
    // the only one that is neither an activity nor a fragment.
    atlas.put("/app/YoungAgeActivity", RouteMeta.build(RouteType.ACTIVITY, YoungAgeActivity.class, "/app/youngageactivity", "app", new HashMap<String, Integer>() {{put("fromType", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // This is the only PROVIDER entry and the only key with three path segments. Its group is
    // still "app" because the group is passed explicitly as the fourth argument, not derived from
    // the path. It declares no parameters, and its stored path equals its key because the key is
    // already lowercase.
    atlas.put("/app/custom/json", RouteMeta.build(RouteType.PROVIDER, ObjectSerialization.class, "/app/custom/json", "app", null, -1, Integer.MIN_VALUE));
  }
}
