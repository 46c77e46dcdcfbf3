// Local Parse Server for the app (Parse Android SDK 1.13.1), on PostgreSQL, listening on 127.0.0.1 only.
// Also serves the daily blog / news feed under /feed/, and the blog pages the app links to, from the same process.
const path = require('path');
const fs = require('fs');

const HOST = '127.0.0.1';
const PORT = 1337;
const BASE = 'http://' + HOST + ':' + PORT;
const RUN_DIR = path.join(__dirname, 'run');
const DATABASE_URI = process.env.PARSE_DATABASE_URI
  || 'postgres://pregnancy_parse:pregnancy-parse-local@127.0.0.1:5432/pregnancy_parse';

fs.mkdirSync(RUN_DIR, { recursive: true });
// parse-server's default logs and the file system files adapter (./files) use the working directory.
process.chdir(RUN_DIR);

const express = require('express');
const { ParseServer } = require('parse-server');
const googleAuth = require('./google-auth');
const fileMailAdapter = require('./mail-adapter');
const feedRouter = require('./feed');

const pointer = { type: 'Pointer', targetClass: '_User' };
// Class-level permissions open to clients (rows are guarded by their ACLs); migrations always close addField.
const open = { '*': true };
const classLevelPermissions = { find: open, get: open, count: open, create: open, update: open, delete: open,
  protectedFields: { '*': [] } };

const server = new ParseServer({
  appId: 'pregnancy-app-id',
  clientKey: 'pregnancy-client-key',
  masterKey: 'pregnancy-master-key-local',
  maintenanceKey: 'pregnancy-maintenance-key-local',
  appName: 'Pregnancy',
  databaseURI: DATABASE_URI,
  serverURL: BASE + '/parse',
  publicServerURL: BASE + '/parse',
  cloud: path.join(__dirname, 'cloud', 'main.js'),
  filesAdapter: { module: '@parse/fs-files-adapter', options: { filesSubDirectory: 'pregnancy-app-id' } },
  fileUpload: { enableForAuthenticatedUser: true, enableForAnonymousUser: false, enableForPublic: false },
  auth: { google: googleAuth },
  emailAdapter: fileMailAdapter(path.join(RUN_DIR, 'mails')),
  verifyUserEmails: false,
  logsFolder: path.join(RUN_DIR, 'logs'),
  // The classes and fields the app writes (spec/libs.md 4.1). Defined classes take no new fields from clients.
  schema: {
    definitions: [
      {
        className: '_User',
        fields: {
          duedate: { type: 'Date' }, previousduedate: { type: 'Date' }, android_duedate: { type: 'String' }, showweek: { type: 'String' },
          babygender: { type: 'String' }, gender: { type: 'String' }, usergender: { type: 'String' },
          relationship: { type: 'String' }, firstName: { type: 'String' }, lastName: { type: 'String' },
          location: { type: 'String' }, pictureURL: { type: 'String' }, pictureURLIsChanged: { type: 'Boolean' },
          accountEmail: { type: 'String' }, account_type: { type: 'String' }, isAppPurchased: { type: 'Boolean' },
        },
        classLevelPermissions,
      },
      { className: 'UserDB', fields: { user: pointer, database: { type: 'File' } }, classLevelPermissions },
      { className: 'History_UserDB', fields: { user: pointer, database: { type: 'File' } }, classLevelPermissions },
      { className: 'UserPhoto', fields: { user: pointer, imageFile: { type: 'File' } }, classLevelPermissions },
    ],
  },
});

const app = express();

// GooglePlusSignIn saves "emailVerified" on the user with the other copied fields; parse-server refuses the
// whole save (error 119) when a client sets that field, so it is dropped from client user updates here.
const userUpdate = /^\/parse\/(users|classes\/_User)\/[^/]+$/;
app.put(userUpdate, express.json({ type: (req) => !req.is('multipart/form-data'), limit: '20mb' }), (req, res, next) => {
  if (req.body && typeof req.body === 'object') {
    delete req.body.emailVerified;
  }
  next();
});

app.use(['/feed', '/tag', '/blog', '/de/tag', '/de/blog'], feedRouter(BASE));

server.start().then(() => {
  app.use('/parse', server.app);
  app.listen(PORT, HOST, () => console.log('parse-server running on ' + BASE + '/parse/'));
}).catch((error) => {
  console.error(error);
  process.exit(1);
});
