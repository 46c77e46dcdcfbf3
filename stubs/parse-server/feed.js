// Stands in for the daily blog / news feed host: a small RSS feed read by rssfeed.HandleXML
// (channel title/link/description, then one item per day with title, link, description, imageurl;
// news-feed <notification> blocks at depth 3), the same feed for each day's page (<page>/feed/), the blog pages its
// links open and a plain image.
const express = require('express');
const zlib = require('zlib');

const DAYS = 7;

function escapeXml(text) {
  return String(text).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
}

// One solid-colour RGB PNG, width x height.
function solidPng(width, height, rgb) {
  const chunk = (type, data) => {
    const length = Buffer.alloc(4);
    length.writeUInt32BE(data.length);
    const body = Buffer.concat([Buffer.from(type, 'ascii'), data]);
    const crc = Buffer.alloc(4);
    crc.writeUInt32BE(zlib.crc32(body));
    return Buffer.concat([length, body, crc]);
  };
  const header = Buffer.alloc(13);
  header.writeUInt32BE(width, 0);
  header.writeUInt32BE(height, 4);
  header[8] = 8; // bit depth
  header[9] = 2; // colour type RGB
  const row = Buffer.alloc(1 + width * 3);
  for (let x = 0; x < width; x++) {
    row[1 + x * 3] = rgb[0];
    row[2 + x * 3] = rgb[1];
    row[3 + x * 3] = rgb[2];
  }
  const rows = Buffer.concat(Array(height).fill(row));
  return Buffer.concat([Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]),
    chunk('IHDR', header), chunk('IDAT', zlib.deflateSync(rows)), chunk('IEND', Buffer.alloc(0))]);
}

function dailyXml(base) {
  const lines = ['<?xml version="1.0" encoding="UTF-8"?>', '<rss version="2.0">', '<channel>',
    '<title>Daily blog</title>', '<link>' + base + '/feed/</link>', '<description>Daily pregnancy blog</description>'];
  const today = new Date();
  for (let i = 0; i < DAYS; i++) {
    const day = new Date(today.getFullYear(), today.getMonth(), today.getDate() - i);
    const date = day.toDateString();
    lines.push('<item>', '<title>' + escapeXml('Daily blog: ' + date) + '</title>',
      '<link>' + base + '/feed/day/' + i + '/</link>',
      '<description>' + escapeXml('Tips for ' + date + '.') + '</description>',
      '<imageurl>' + base + '/feed/image.png</imageurl>', '</item>');
  }
  lines.push('<notification>', '<language>us</language>', '<country_full></country_full>', '<type>large</type>',
    '<headline>News for you</headline>', '<subheadline>Read the latest pregnancy news</subheadline>',
    '<preview>' + base + '/feed/image.png</preview>', '<color>43,140,157</color>', '<destination></destination>',
    '<notification>' + escapeXml('<p>Latest pregnancy news.</p>') + '</notification>', '</notification>');
  lines.push('<notification>', '<language>uk</language>', '<country_full></country_full>', '<type>small</type>',
    '<headline>News for you</headline>', '<subheadline>Read the latest pregnancy news</subheadline>',
    '<color>43,140,157</color>', '<destination>' + base + '/feed/</destination>', '</notification>');
  lines.push('</channel>', '</rss>');
  return lines.join('\n') + '\n';
}

function feedRouter(base) {
  const router = express.Router();
  const image = solidPng(120, 80, [43, 140, 157]);
  router.get('/daily.xml', (req, res) => res.type('application/rss+xml').send(dailyXml(base)));
  router.get('/image.png', (req, res) => res.type('image/png').send(image));
  router.get(/\/feed\/$/, (req, res) => res.type('application/rss+xml').send(dailyXml(base)));
  router.get(/.*/, (req, res) => res.type('html').send('<html><body><h1>Daily blog</h1><p>'
    + escapeXml(req.path) + '</p></body></html>'));
  return router;
}

module.exports = feedRouter;
