// Stands in for Google's token check in the "google" auth provider of parse-server.
// The Google sign-in stand-in of the app hands out access_token = "standin-token-" + <Google account id>
// (rule agreed in the project: GoogleLoginUtils sends authData {id, access_token}).
const Parse = require('parse/node');

const TOKEN_PREFIX = 'standin-token-';

function validateAuthData(authData) {
  if (authData && typeof authData.id === 'string' && authData.id.length > 0
      && authData.access_token === TOKEN_PREFIX + authData.id) {
    return Promise.resolve();
  }
  return Promise.reject(new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Google auth is invalid for this user.'));
}

function validateAppId() {
  return Promise.resolve();
}

module.exports = { validateAuthData, validateAppId };
