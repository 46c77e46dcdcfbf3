// Stands in for a mail service: parse-server's password reset (and any other) mail is written to a file
// in run/mails/ instead of being sent.
const fs = require('fs');
const path = require('path');

function fileMailAdapter(mailDir) {
  fs.mkdirSync(mailDir, { recursive: true });
  let count = 0;
  return {
    sendMail({ to, subject, text }) {
      count++;
      const name = Date.now() + '-' + count + '-' + String(to).replace(/[^A-Za-z0-9@._-]/g, '_') + '.txt';
      fs.writeFileSync(path.join(mailDir, name), 'To: ' + to + '\nSubject: ' + subject + '\n\n' + text + '\n');
      return Promise.resolve();
    },
  };
}

module.exports = fileMailAdapter;
