// Cloud code the app calls through ParseCloud.callFunction.

// User fields that GoogleLoginUtils.getUserIdFromTokenStorage copies from the answer.
const GOOGLE_USER_FIELDS = ['duedate', 'android_duedate', 'isAppPurchased', 'firstName', 'lastName', 'gender',
  'usergender', 'location', 'pictureURL', 'relationship', 'account_type', 'email', 'showweek', 'emailVerified',
  'babygender'];

// checkGoogleUser({google_id}): the _User that signed in before with this Google account id, or null.
// Called before the Google login, so without a session.
Parse.Cloud.define('checkGoogleUser', async (request) => {
  const googleId = request.params.google_id;
  if (typeof googleId !== 'string' || googleId.length === 0) {
    throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'google_id is required');
  }
  const query = new Parse.Query(Parse.User);
  query.equalTo('authData.google.id', googleId);
  query.select(GOOGLE_USER_FIELDS);
  const user = await query.first({ useMasterKey: true });
  return user;  // no user: no result, which the client reads as null
});
