// Stand-in for the app's backend (ServerApi routes and the socket.io chat), state held in memory.
const http = require('http');
const crypto = require('crypto');
const express = require('express');
const multer = require('multer');
const { Server } = require('socket.io');
const seed = require('./seed.json');

const PORT = +process.env.PORT || 8123;
const HOST = process.env.HOST || '127.0.0.1';
const HOUR = 3600e3;
const DAYS = ['Sunday', 'Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday'];
const DH_P = crypto.getDiffieHellman('modp15').getPrime('hex'); // RFC 3526 3072-bit group

const users = new Map(); // id -> user
const tokens = new Map(); // token -> userId
const codes = new Map(); // kind:email -> code
const outbox = [];
const checkins = [];
const messages = [];
const files = new Map();
const places = new Map(seed.places.map((p) => [p.id, p]));
const feelings = new Map(seed.feelings.map((f) => [f.id, f]));
const strains = new Map(seed.strains.map((s) => [s.id, s]));

const rid = (prefix) => prefix + crypto.randomBytes(8).toString('hex');
const hash = (pw, salt) => crypto.scryptSync(pw, salt, 32).toString('hex');
function setPassword(u, pw) { u.salt = crypto.randomBytes(16).toString('hex'); u.hash = hash(pw, u.salt); }
function checkPassword(u, pw) {
  return !!u.hash && crypto.timingSafeEqual(Buffer.from(u.hash, 'hex'), Buffer.from(hash(String(pw || ''), u.salt), 'hex'));
}
const byEmail = (email) => [...users.values()].find((u) => u.email === String(email || '').trim().toLowerCase());
function newUser(email, firstName, id) {
  const now = new Date().toISOString();
  const u = { id: id || rid('u-'), email: email.toLowerCase(), firstName, photo: null, isPrivate: false,
    pushEnabled: true, devices: [], publicKey: null, createdAt: now, updatedAt: now };
  users.set(u.id, u);
  return u;
}
function issueToken(u) { const t = crypto.randomBytes(24).toString('hex'); tokens.set(t, u.id); return { token: t, userId: u.id }; }
function mail(email, kind) {
  const code = String(crypto.randomInt(0, 10000)).padStart(4, '0');
  codes.set(kind + ':' + email.toLowerCase(), code);
  const subject = kind === 'reset' ? 'Your password reset code' : 'Your sign-up code';
  outbox.push({ to: email.toLowerCase(), kind, code, subject, text: subject + ': ' + code, at: new Date().toISOString() });
}
const codeOk = (kind, email, code) => !!code && codes.get(kind + ':' + String(email || '').toLowerCase()) === String(code);

function userPayload(u) {
  return { id: u.id, firstName: u.firstName, photo: u.photo, isPrivate: u.isPrivate, createdAt: u.createdAt, updatedAt: u.updatedAt };
}
function placePayload(p) {
  const o = { id: p.id, userId: p.userId || null, chatEnabled: !!p.chatEnabled, checkins: checkins.filter((c) => c.placeId === p.id).length, pinSize: p.pinSize || 'default' };
  for (const k of ['country', 'state', 'city', 'phone', 'email', 'site', 'facebook', 'name', 'instagram', 'address', 'picture']) o[k] = p[k] || null;
  return o;
}
const pinOfPlace = (p) => ({ type: p.type, lng: p.lng, lat: p.lat, place: placePayload(p) });
const dist2 = (a, b) => (a.lat - b.lat) ** 2 + ((a.lng - b.lng) * Math.cos((a.lat * Math.PI) / 180)) ** 2;

function addCheckin(u, b, at) {
  const lat = +b.lat, lng = +b.lng;
  const place = places.get(b.placeId);
  const nearest = [...places.values()].sort((x, y) => dist2(x, { lat, lng }) - dist2(y, { lat, lng }))[0];
  const c = { id: rid('c-'), userId: u.id, lat, lng, public: b.public !== false, feelingId: feelings.has(b.feelingId) ? b.feelingId : null,
    strainId: strains.has(b.strainId) ? b.strainId : null, placeId: place ? place.id : null,
    country: (place || nearest || {}).country || 'Unknown', at };
  checkins.push(c);
  return c;
}

for (const s of seed.users) setPassword(newUser(s.email, s.firstName, s.id), s.password);
for (const c of seed.checkins) addCheckin(users.get(c.userId), c, new Date(Date.now() - c.hoursAgo * HOUR));

const app = express();
app.use(express.json());
const err = (res, status, error) => res.status(status).json({ error });

function auth(req, res, next) {
  const h = req.get('Authorization') || '';
  const uid = tokens.get(h.replace(/^Bearer\s+/i, '').trim());
  if (!uid || !users.has(uid)) return err(res, 401, 'unauthorized');
  req.user = users.get(uid);
  req.token = h.replace(/^Bearer\s+/i, '').trim();
  next();
}
function own(req, res, next) { return req.params.userId === req.user.id ? next() : err(res, 403, 'forbidden'); }
function target(req, res, next) {
  req.target = users.get(req.params.userId);
  return req.target ? next() : err(res, 404, 'no such user');
}

app.get('/', (req, res) => res.json({ ok: true }));
app.get('/outbox', (req, res) => res.json(req.query.email ? outbox.filter((m) => m.to === String(req.query.email).toLowerCase()) : outbox));

// auth-service
app.get('/auth-service/auth/email', (req, res) => {
  const email = String(req.query.email || '').trim().toLowerCase();
  if (!email.includes('@')) return err(res, 400, 'bad email');
  const u = byEmail(email);
  const verified = !!(u && u.hash);
  if (!verified) mail(email, 'signup');
  res.json({ result: { found: !!u, verified } });
});
app.get('/auth-service/auth/email/code', (req, res) =>
  codeOk('signup', req.query.email, req.query.code) ? res.status(204).end() : err(res, 400, 'wrong code'));
app.post('/auth-service/auth/email/signup', (req, res) => {
  const { email, password, code, displayName } = req.body;
  if (!codeOk('signup', email, code)) return err(res, 400, 'wrong code');
  if (!password || !displayName) return err(res, 400, 'missing fields');
  let u = byEmail(email);
  if (u && u.hash) return err(res, 409, 'already registered');
  u = u || newUser(email, displayName);
  u.firstName = displayName;
  setPassword(u, password);
  codes.delete('signup:' + u.email);
  res.json(issueToken(u));
});
app.post('/auth-service/auth/email/signin', (req, res) => {
  const u = byEmail(req.body.email);
  if (!u || !checkPassword(u, req.body.password)) return err(res, 401, 'wrong email or password');
  res.json(issueToken(u));
});
app.post('/auth-service/auth/email/reset', (req, res) => {
  const u = byEmail(req.body.email);
  if (!u) return err(res, 404, 'no such user');
  mail(u.email, 'reset');
  res.status(204).end();
});
app.get('/auth-service/auth/email/reset/code', (req, res) =>
  codeOk('reset', req.query.email, req.query.code) ? res.status(204).end() : err(res, 400, 'wrong code'));
app.put('/auth-service/auth/email/reset', (req, res) => {
  const { email, password, code } = req.body;
  const u = byEmail(email);
  if (!u || !codeOk('reset', email, code)) return err(res, 400, 'wrong code');
  if (!password) return err(res, 400, 'missing password');
  setPassword(u, password);
  codes.delete('reset:' + u.email);
  res.json(issueToken(u));
});
function social(prefix, field) {
  return (req, res) => {
    const v = String(req.body[field] || '');
    const email = v.startsWith(prefix) ? v.slice(prefix.length).trim().toLowerCase() : '';
    if (!email) return err(res, 401, 'invalid ' + field);
    res.json(issueToken(byEmail(email) || newUser(email, email.split('@')[0])));
  };
}
app.post('/auth-service/auth/facebook/signin', social('stub-fb:', 'token'));
app.post('/auth-service/auth/google/signin', social('stub-google:', 'code'));
app.get('/auth-service/features', (req, res) => res.json({ features: ['CRYPTO'] }));
app.post('/auth-service/auth/logout', auth, (req, res) => { tokens.delete(req.token); res.status(204).end(); });
app.get('/auth-service/user/:userId', auth, target, (req, res) => res.json({ user: userPayload(req.target) }));
app.get('/auth-service/user/:userId/account', auth, target, (req, res) => res.json({ account: { isPrivate: req.target.isPrivate } }));
app.put('/auth-service/user/:userId', auth, own, (req, res) => {
  const name = req.body.displayName || req.body.firstName;
  if (name) req.user.firstName = String(name);
  if (req.body.photo) req.user.photo = String(req.body.photo);
  req.user.updatedAt = new Date().toISOString();
  res.status(204).end();
});
app.put('/auth-service/user/:userId/account', auth, own, (req, res) => {
  if (typeof req.body.isPrivate === 'boolean') req.user.isPrivate = req.body.isPrivate;
  res.status(204).end();
});
app.put('/auth-service/auth/email/:userId/password', auth, own, (req, res) => {
  const { currentPassword, newPassword } = req.body;
  if (!checkPassword(req.user, currentPassword)) return err(res, 400, 'wrong current password');
  if (!newPassword) return err(res, 400, 'missing password');
  setPassword(req.user, newPassword);
  res.status(204).end();
});
app.post('/mailer-service/devices', auth, (req, res) => {
  const u = req.user;
  if (req.body.deviceId && !u.devices.includes(req.body.deviceId)) u.devices.push(String(req.body.deviceId));
  if (typeof req.body.pushEnabled === 'boolean') u.pushEnabled = req.body.pushEnabled;
  res.status(204).end();
});

// maps-service
function inside(pt, poly) {
  if (poly.length < 3) {
    const lats = poly.map((p) => p.lat), lngs = poly.map((p) => p.lng);
    return pt.lat >= Math.min(...lats) && pt.lat <= Math.max(...lats) && pt.lng >= Math.min(...lngs) && pt.lng <= Math.max(...lngs);
  }
  let c = false;
  for (let i = 0, j = poly.length - 1; i < poly.length; j = i++) {
    const a = poly[i], b = poly[j];
    if ((a.lat > pt.lat) !== (b.lat > pt.lat) && pt.lng < ((b.lng - a.lng) * (pt.lat - a.lat)) / (b.lat - a.lat) + a.lng) c = !c;
  }
  return c;
}
function userPin(c) {
  const u = users.get(c.userId);
  return { id: c.id, type: 'user', lat: c.lat, lng: c.lng, user: { id: u.id, name: u.firstName, photo: u.photo },
    feeling: feelings.get(c.feelingId) || null, strain: strains.get(c.strainId) || null };
}
app.post('/maps-service/maps', auth, (req, res) => {
  const b = req.body;
  const poly = (Array.isArray(b.polygon) ? b.polygon : [b.tl, b.tr, b.br, b.bl]).filter(Boolean).map((p) => ({ lat: +p.lat, lng: +p.lng }));
  if (poly.length < 2 || poly.some((p) => isNaN(p.lat) || isNaN(p.lng))) return err(res, 400, 'bad polygon');
  const now = Date.now();
  const seen = new Set(), recent = [], smoke = [];
  const visible = checkins.filter((c) => (c.userId === req.user.id || (c.public && !users.get(c.userId).isPrivate)) && now - c.at < 7 * 24 * HOUR);
  for (const c of visible.sort((x, y) => y.at - x.at)) {
    if (!inside(c, poly)) continue;
    if (now - c.at < 24 * HOUR && !seen.has(c.userId)) { seen.add(c.userId); recent.push(c); } else smoke.push(c);
  }
  const pins = [...places.values()].filter((p) => inside(p, poly)).map((p) => ({ id: p.id, ...pinOfPlace(p) }));
  const lats = poly.map((p) => p.lat), lngs = poly.map((p) => p.lng);
  const span = Math.max(Math.max(...lats) - Math.min(...lats), Math.max(...lngs) - Math.min(...lngs));
  if (span > 0.5) { // zoomed out: group user pins on a 6x6 grid, a cell of two or more becomes a cluster
    const cells = new Map();
    const key = (c) => Math.floor(((c.lat - Math.min(...lats)) / span) * 6) + ':' + Math.floor(((c.lng - Math.min(...lngs)) / span) * 6);
    for (const c of recent) cells.set(key(c), [...(cells.get(key(c)) || []), c]);
    for (const [k, cs] of cells) {
      if (cs.length === 1) pins.push(userPin(cs[0]));
      else pins.push({ id: 'cluster-' + k, type: 'cluster', lat: cs.reduce((s, c) => s + c.lat, 0) / cs.length,
        lng: cs.reduce((s, c) => s + c.lng, 0) / cs.length, cluster: { count: cs.length } });
    }
  } else pins.push(...recent.map(userPin));
  pins.push(...smoke.map((c) => ({ id: c.id, type: 'smoke', lat: c.lat, lng: c.lng })));
  res.json({ pins });
});
app.get('/maps-service/maps/near', auth, (req, res) => {
  const pt = { lat: +req.query.lat, lng: +req.query.lng };
  if (isNaN(pt.lat) || isNaN(pt.lng)) return err(res, 400, 'bad point');
  const near = [...places.values()].filter((p) => dist2(p, pt) < 0.5 ** 2).sort((a, b) => dist2(a, pt) - dist2(b, pt));
  res.json({ pins: near.slice(0, 20).map((p) => ({ id: p.id, place: placePayload(p) })) });
});
app.get('/maps-service/maps/pin/:pinId', auth, (req, res) => {
  const p = places.get(req.params.pinId);
  return p ? res.json({ pin: pinOfPlace(p) }) : err(res, 404, 'no such pin');
});
app.delete('/maps-service/maps/pin/:pinId', auth, (req, res) => {
  const i = checkins.findIndex((c) => c.id === req.params.pinId);
  if (i < 0) return err(res, 404, 'no such pin');
  if (checkins[i].userId !== req.user.id) return err(res, 403, 'not your pin');
  checkins.splice(i, 1);
  res.status(204).end();
});

// checkin-service
app.post('/checkin-service/checkin', auth, (req, res) => {
  if (isNaN(parseFloat(req.body.lat)) || isNaN(parseFloat(req.body.lng))) return err(res, 400, 'bad location');
  addCheckin(req.user, req.body, new Date());
  res.status(204).end();
});
app.get('/checkin-service/feelings', auth, (req, res) => res.json({ feelings: seed.feelings }));
app.get('/checkin-service/strains/:category', auth, (req, res) => {
  const q = String(req.query.search || '').trim().toLowerCase();
  const limit = parseInt(req.query.limit, 10) > 0 ? parseInt(req.query.limit, 10) : 50;
  const list = seed.strains.filter((s) => s.category === req.params.category.toLowerCase() && s.name.toLowerCase().includes(q));
  res.json({ strains: list.slice(0, limit) });
});
function counted(list, keyOf) {
  const m = new Map();
  for (const c of list) { const k = keyOf(c); if (k != null) m.set(k, (m.get(k) || 0) + 1); }
  return [...m].sort((a, b) => b[1] - a[1]);
}
function happiest(list, year, month, withCountries) {
  if (!(year > 0) || !(month >= 1 && month <= 12)) return null;
  const inMonth = list.filter((c) => c.at.getFullYear() === year && c.at.getMonth() + 1 === month);
  const days = [];
  for (let d = 1, n = new Date(year, month, 0).getDate(); d <= n; d++) {
    days.push({ day: `${year}-${String(month).padStart(2, '0')}-${String(d).padStart(2, '0')}`, count: inMonth.filter((c) => c.at.getDate() === d).length });
  }
  const [wd] = counted(inMonth, (c) => c.at.getDay());
  const [hr] = counted(inMonth, (c) => c.at.getHours());
  const r = {
    days,
    feelings: counted(inMonth, (c) => c.feelingId).map(([id, count]) => ({ feeling: feelings.get(id), count })),
    weekday: wd ? { weekday: DAYS[wd[0]], count: wd[1] } : null,
    hour: hr ? { hour: String(hr[0]).padStart(2, '0') + ':00', count: hr[1] } : null,
  };
  if (withCountries) r.countries = counted(inMonth, (c) => c.country).map(([name, count]) => ({ name, count: String(count) }));
  return { result: r };
}
const placesOf = (list) => ({ result: { places: counted(list, (c) => c.placeId).map(([id, count]) => ({ pin: pinOfPlace(places.get(id)), count })) } });
const strainsOf = (list) => ({ result: { strains: counted(list, (c) => c.strainId).map(([id, count]) => ({ strain: strains.get(id), count })) } });
const mine = (req) => checkins.filter((c) => c.userId === req.target.id);
const stats = '/checkin-service/stats';
app.get(stats + '/happiest', auth, (req, res) => {
  const r = happiest(checkins, +req.query.year, +req.query.month, true);
  return r ? res.json(r) : err(res, 400, 'bad year or month');
});
app.get(stats + '/places', auth, (req, res) => res.json(placesOf(checkins)));
app.get(stats + '/strains', auth, (req, res) => res.json(strainsOf(checkins)));
app.get(stats + '/checkins', auth, (req, res) => res.json({ result: { count: checkins.length } }));
app.get(stats + '/:userId/happiest', auth, target, (req, res) => {
  const r = happiest(mine(req), +req.query.year, +req.query.month, false);
  return r ? res.json(r) : err(res, 400, 'bad year or month');
});
app.get(stats + '/:userId/places', auth, target, (req, res) => res.json(placesOf(mine(req))));
app.get(stats + '/:userId/strains', auth, target, (req, res) => res.json(strainsOf(mine(req))));

// files-service
const upload = multer({ storage: multer.memoryStorage(), limits: { fileSize: 20 * 1024 * 1024 } });
app.post('/files-service/files', auth, upload.single('file'), (req, res) => {
  if (!req.file) return err(res, 400, 'no file');
  const id = rid('f-');
  files.set(id, { data: req.file.buffer, type: /^[\w.+-]+\/[\w.+-]+$/.test(req.file.mimetype) ? req.file.mimetype : 'application/octet-stream' });
  res.json({ file: { url: `http://${req.get('host')}/files-service/files/${id}` } });
});
app.get('/files-service/files/:id', (req, res) => {
  const f = files.get(req.params.id);
  return f ? res.type(f.type).send(f.data) : err(res, 404, 'no such file');
});

// chat-service
app.get('/chat-service/keys/agreement', (req, res) => res.json({ p: DH_P, g: '2' }));
app.put('/chat-service/keys', auth, (req, res) => {
  if (!req.body.publicKey) return err(res, 400, 'missing publicKey');
  req.user.publicKey = String(req.body.publicKey);
  res.status(204).end();
});
app.get('/chat-service/keys/user/:userId', auth, target, (req, res) =>
  req.target.publicKey ? res.json({ key: { publicKey: req.target.publicKey } }) : err(res, 404, 'no key'));
app.get('/chat-service/chat/messages', auth, (req, res) => {
  const since = Date.parse(String(req.query.lastMessageAt || '').replace(/ /g, '+')) || 0;
  const groups = new Map();
  for (const m of messages) {
    if (m.recipientId !== req.user.id || Date.parse(m.createdAt) < since) continue;
    if (!groups.has(m.senderId)) groups.set(m.senderId, { sender: userPayload(users.get(m.senderId)), messages: [] });
    groups.get(m.senderId).messages.push(m);
  }
  res.json({ messages: [...groups.values()] });
});
app.post('/chat-service/chat/messages', auth, (req, res) => {
  const { body, type, recipientId } = req.body;
  if (!users.has(recipientId)) return err(res, 404, 'no such recipient');
  if (typeof body !== 'string' || !body) return err(res, 400, 'empty message');
  const now = new Date().toISOString();
  const m = { id: rid('m-'), senderId: req.user.id, recipientId, body, type: type || 'text', createdAt: now, updatedAt: now };
  messages.push(m);
  io.to('user:' + recipientId).emit('wih-new-message', m);
  res.json({ message: m });
});

app.use((req, res) => err(res, 404, 'no route'));
app.use((e, req, res, next) => err(res, e.status || e.statusCode || 500, e.message));

const server = http.createServer(app);
const io = new Server(server, { path: process.env.SOCKET_PATH || '/socket.io' });
io.on('connection', (socket) => {
  socket.on('wih-authorize', (data, ack) => {
    const uid = tokens.get(typeof data === 'string' ? data : data && data.token);
    if (uid) socket.join('user:' + uid);
    const answer = { authorized: !!uid, userId: uid || null };
    if (typeof ack === 'function') ack(answer);
    socket.emit('wih-authorize', answer);
  });
});
server.listen(PORT, HOST, () => console.log(`stub backend on http://${HOST}:${PORT}/ (socket.io path ${io.path()})`));
