/*
 * Lists the bridge event names as enum constants, each carrying a single read-only supported flag
 * fixed when the constant is built. Line comments sort the constants into groups such as auth,
 * app, storage, sensors, audio and taptic. The enum holds no other state and defines no behaviour
 * beyond the flag.
 */
package com.vk.superapp.js.bridge.events

// ATTENTION! Do not change enum names
enum class EventNames(val supported: Boolean) {
    // Auth group
    GetAuthToken(true),
    CallAPIMethod(true),
    /**
     * Entries built with false, like this one, keep their place and name in the enum; only the
     * flag differs, so support can be toggled here without renaming anything.
     */
    AuthByExchangeToken(false),
    // User data group
    GetUserInfo(true),
    // App group
    Close(true),
    GetCustomConfig(false),
    UpdateConfig(true),
    AddToFavorites(true),
    Alert(false),
    Logout(false),
    ForceLogout(false),
    OpenApp(true),
    SendPayload(true),
    SetLocation(true),
    Share(true),
    CopyText(true),
    SetViewSettings(true),
    ResizeWindow(true),
    ViewHide(true),
    ViewRestore(true),
    Scroll(true),
    GetGeodata(true),
    DownloadFile(true),
    SetSwipeSettings(true),
    Recommend(true),
    CreateHash(true),
    DenyNotifications(true),
    AppTrackEvent(true),
    OpenWallPost(true),
    GetClientVersion(true),
    GetClientLogs(false),
    GetClientLogsAvailability(false),
    DonutSubscriptionPaid(false),
    // Ads group
    ShowNativeAds(true),
    LoadAds(true),
    InitAds(true),
    EnableSwipeBack(true),
    DisableSwipeBack(true),
    // Storage group
    StorageSet(true),
    StorageGet(true),
    StorageGetKeys(true),
    SecureTokenSet(true),
    SecureTokenGet(true),
    SecureTokenGetInfo(true),
    SecureTokenRemove(true),
    SecureTokenRequestAccess(true),
    // Location group
    LocationChanged(true),
    // More
    GetPhoneNumber(true),
    GetEmail(true),
    GetPersonalCard(true),
    CheckAllowedScopes(true),
    ShowWallPostBox(true),
    ShowRequestBox(true),
    ShowInviteBox(true),
    ShowLeaderBoardBox(true),
    ShowStoryBox(true),
    SubscribeStoryApp(true),
    OpenContacts(true),
    OpenCodeReader(true),
    ShowOrderBox(true),
    FlashSetLevel(true),
    FlashGetInfo(true),
    GetGroupInfo(true),
    GetCommunityToken(true),
    GetFriends(true),
    SendToClient(true),
    GetMyTrackerId(false),
    OpenP2P(false),
    RetargetingPixel(true),
    OpenPayForm(true),
    SetPaymentToken(false),
    // Sensors group
    AccelerometerStart(true),
    AccelerometerStop(true),
    GyroscopeStart(true),
    GyroscopeStop(true),
    DeviceMotionStart(true),
    DeviceMotionStop(true),
    // Audio group
    AudioPaused(true),
    AudioUnpaused(true),
    AudioStopped(true),
    AudioTrackChanged(true),
    // Taptic group
    TapticNotificationOccurred(true),
    TapticImpactOccurred(true),
    TapticSelectionChanged(true),
    // Stories group
    OpenLiveCoverCamera(false),
    // Communities group
    JoinGroup(true),
    LeaveGroup(true),
    AllowMessagesFromGroup(true),
    // Users group
    FriendsSearch(false),
    UsersSearch(false),
    // Superapp group
    AddToHomeScreen(true),
    AddToHomeScreenInfo(true),
    InstallBundle(false),
    // Apps
    AddToMenu(true),
    // Misc
    AllowNotifications(true),
    ProfileEditSuccess(false),
    GroupCreated(false),
    UpdateCommunityPage(false),
    AddToCommunity(true),
    ShowCommunityWidgetPreviewBox(true),
    ShowArticleBox(false),
    /**
     * This is the last constant, so it has no trailing comma; adding an entry after it needs a
     * comma on this line.
     */
    ShowImages(true)
}
