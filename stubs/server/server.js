// Stand-in for the Torronix dispatch server (REST + socket.io on one port), which can't be had here.
// State lives in memory, seeded from data.json; the app's requests and socket events change it.
// Usage: node server.js [--port 8099] [--host 127.0.0.1]   (prints "listening <port>" when ready)
// Control (no auth): POST /stub/reset, POST /stub/push/<event>, GET /stub/state, POST /stub/set.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const { Server } = require('socket.io');

const arg = (name, def) => {
    const i = process.argv.indexOf('--' + name);
    return i > 0 && process.argv[i + 1] !== undefined ? process.argv[i + 1] : def;
};
const HOST = arg('host', '127.0.0.1');
const SEED = fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8');
const HIDDEN = ['driverId', 'takenByOther', 'dayOffset']; // kept by the server, never sent to the app
const ONGOING = b => ![1, 8, 9, 10].includes(b.status);

let base = ''; // http://host:port, set once listening; replaces {base} in the seed
let S; // the whole state
let seq = 0;

const pad = n => String(n).padStart(2, '0');
const now = () => new Date().toISOString();
const newId = prefix => `${prefix}_${Date.now().toString(36)}${++seq}`;
const clone = o => JSON.parse(JSON.stringify(o));
const round2 = n => Math.round(n * 100) / 100;
const isoDate = d => (/^\d{4}-\d{2}-\d{2}$/.test(d || '') ? `${d}T00:00:00.000Z` : d);

/** Local date, `offset` days from today, as yyyy-MM-dd (the form My orders sends). */
function ymd(offset = 0) {
    const d = new Date();
    d.setDate(d.getDate() + offset);
    return `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())}`;
}

function reset() {
    const d = JSON.parse(SEED.split('{base}').join(base));
    const files = {};
    for (const [name, f] of Object.entries(d.files)) files[name] = { type: f.type, data: Buffer.from(f.base64, 'base64') };
    for (const b of d.bookings) {
        b.date = ymd(b.dayOffset);
        b.createdAt = `${b.date}T10:00:00.000Z`;
    }
    S = {
        pageSize: d.pageSize, tokens: [d.loginData.token], loginData: d.loginData, accountDeleted: false,
        isOnline: false, settings: d.globalSettings, bookings: d.bookings, rejected: [],
        messages: d.messages.map(m => Object.assign({ createdAt: now() }, m)), wallet: d.wallet,
        plans: d.plans, currentPlan: d.currentPlan, requiredDocuments: d.requiredDocuments, savedDocuments: {},
        vehicleCategories: d.vehicleCategories, vehicleMakes: d.vehicleMakes, vehicles: d.vehicles, files,
        proofs: [], otpRequests: [], lastLocation: null, locations: [], sos: [], callMasking: [],
        payments: [], payouts: [], cards: [], signups: [], socketLog: []
    };
}

// ---------------------------------------------------------------- helpers over the state
const me = () => S.loginData._id;
const find = id => S.bookings.find(b => b._id === id);
const mine = b => b.driverId === me();
const isPending = b => b.status === 1 && !b.driverId && !S.rejected.includes(b._id);

function view(b) {
    const o = {};
    for (const k of Object.keys(b)) if (!HIDDEN.includes(k)) o[k] = b[k];
    return o;
}

/** Great-circle distance in km. */
function km(lat1, lng1, lat2, lng2) {
    const r = x => (x * Math.PI) / 180;
    const a = Math.sin(r(lat2 - lat1) / 2) ** 2 + Math.cos(r(lat1)) * Math.cos(r(lat2)) * Math.sin(r(lng2 - lng1) / 2) ** 2;
    return 12742 * Math.asin(Math.sqrt(a));
}

/** Today's earnings (payload) and distance of the driver's completed bookings. */
function todayTotals() {
    const done = S.bookings.filter(b => mine(b) && b.status === 8 && b.date === ymd());
    return {
        payload: round2(done.reduce((s, b) => s + (b.driverFare || 0), 0)),
        distance: round2(done.reduce((s, b) => s + (b.distance || 0), 0))
    };
}

/** A booking is completed once every drop is delivered (8). */
function settle(b) {
    if (b.addresses.every(a => a.isPickup || a.status === 8)) {
        b.status = 8;
        b.completedAt = now();
    }
}

function storeMessage(bookingId, senderId, text, type) {
    const m = { _id: newId('msg'), bookingId, senderId, message: text, type: type || 'TEXT', createdAt: now() };
    S.messages.push(m);
    return m;
}

function log(list, entry, cap = 200) {
    list.push(Object.assign({ at: now() }, entry));
    if (list.length > cap) list.shift();
}

// ---------------------------------------------------------------- HTTP plumbing
function send(res, code, body, headers = {}) {
    if (code === 204) {
        res.writeHead(204, headers);
        return res.end();
    }
    res.writeHead(code, Object.assign({ 'Content-Type': 'application/json; charset=utf-8' }, headers));
    res.end(JSON.stringify(body));
}

const fail = (res, code, message) => send(res, code, { message });

function page(res, list, q, extra = {}) {
    const size = S.pageSize;
    const pages = Math.max(1, Math.ceil(list.length / size));
    const p = Math.max(1, parseInt(q.page, 10) || 1);
    const data = list.slice((p - 1) * size, p * size).map(view);
    send(res, 200, Object.assign({ message: 'OK', data, totalPages: pages, pageCount: pages, total: list.length }, extra),
        { 'x-total-pages': String(pages) });
}

function html(res, code, title, text) {
    res.writeHead(code, { 'Content-Type': 'text/html; charset=utf-8' });
    const esc = s => String(s).replace(/[&<>"]/g, c => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' })[c]);
    res.end(`<!doctype html><html><head><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1><p>${esc(text)}</p></body></html>`);
}

function multipart(buf, type) {
    const m = /boundary=(?:"([^"]+)"|([^;]+))/.exec(type);
    if (!m) return {};
    const delim = Buffer.from('--' + (m[1] || m[2]));
    const parts = {};
    let pos = buf.indexOf(delim);
    while (pos >= 0) {
        const start = pos + delim.length + 2;
        const next = buf.indexOf(delim, start);
        if (next < 0) break;
        const part = buf.slice(start, next - 2);
        const sep = part.indexOf('\r\n\r\n');
        const head = part.slice(0, sep).toString();
        const name = /name="([^"]*)"/.exec(head);
        const file = /filename="([^"]*)"/.exec(head);
        const ct = /content-type:\s*([^\s;]+)/i.exec(head);
        if (name) parts[name[1]] = { filename: file ? file[1] : '', type: ct ? ct[1] : 'application/octet-stream', data: part.slice(sep + 4) };
        pos = next;
    }
    return parts;
}

/** JSON (org.json bodies arrive wrapped in nameValuePairs), form or multipart; null when unreadable. */
function parseBody(req, buf) {
    const type = req.headers['content-type'] || '';
    if (type.includes('multipart/form-data')) return multipart(buf, type);
    const text = buf.toString('utf8');
    if (!text.trim()) return {};
    if (type.includes('x-www-form-urlencoded')) return Object.fromEntries(new URLSearchParams(text));
    try {
        const b = JSON.parse(text);
        return b && typeof b.nameValuePairs === 'object' && b.nameValuePairs ? b.nameValuePairs : b;
    } catch (e) {
        return /^[^{[]*=/.test(text) ? Object.fromEntries(new URLSearchParams(text)) : null;
    }
}

const routes = [];
/** `open` routes need no token; every other one answers 401 without the driver's token. */
function on(method, pattern, handler, open = false) {
    const re = new RegExp('^' + pattern.replace(/:(\w+)/g, '(?<$1>[^/]+)') + '/?$');
    routes.push({ method, re, handler, open });
}

function handle(req, res) {
    const url = new URL(req.url, 'http://stub');
    const route = routes.find(r => r.method === req.method && r.re.test(url.pathname));
    if (!route) return fail(res, 404, 'Not found');
    const p = {};
    const groups = route.re.exec(url.pathname).groups || {};
    for (const k of Object.keys(groups)) p[k] = decodeURIComponent(groups[k]);
    if (!route.open && !S.tokens.includes(req.headers.authorization)) return fail(res, 401, 'Unauthorized');
    const chunks = [];
    req.on('data', c => chunks.push(c));
    req.on('end', () => {
        const body = parseBody(req, Buffer.concat(chunks));
        if (body === null) return fail(res, 400, 'Malformed request body');
        try {
            route.handler({ req, res, p, q: Object.fromEntries(url.searchParams), body });
        } catch (e) {
            console.error(e);
            fail(res, 500, e.message);
        }
    });
}

/** The booking assigned to this driver, or an error answer and null. */
function myBooking(res, id) {
    const b = find(id);
    if (!b) return fail(res, 404, 'Booking not found'), null;
    if (!mine(b)) return fail(res, 403, 'This booking is not assigned to you'), null;
    return b;
}

/**
 * Checks the OTP where one was sent for the drop, stores the proofs and marks the drop delivered;
 * the drop, or an error answer and null.
 */
function completeDrop(res, b, body) {
    const a = body.addressId
        ? b.addresses.find(x => x._id === body.addressId)
        : b.addresses.find(x => !x.isPickup && x.status !== 8);
    if (!a) return fail(res, 404, 'Address not found'), null;
    const sent = S.otpRequests.filter(r => r.bookingId === b._id && r.addressId === a._id).pop();
    if (sent && String(body.otp) !== sent.otp) return fail(res, 400, 'Otp does not matched'), null;
    const proof = {
        bookingId: b._id, addressId: a._id, proofOfDelivery: body.proofOfDelivery || [],
        digitalSign: body.digitalSign || null, otp: body.otp || null
    };
    log(S.proofs, proof);
    a.proofOfDelivery = proof.proofOfDelivery;
    a.digitalSign = proof.digitalSign;
    a.status = 8;
    settle(b);
    return a;
}

// ---------------------------------------------------------------- bookings
/** Pending bookings whose pickup lies within q.offset km (20 when not sent) of q.latitude, q.longitude. */
function pendingNear(q) {
    const lat = Number(q.latitude), lng = Number(q.longitude), radius = Number(q.offset) || 20;
    return S.bookings.filter(b => isPending(b) && km(lat, lng, b.addresses[0].latitude, b.addresses[0].longitude) <= radius);
}

on('GET', '/driver/bookings/pending', ({ res, q }) => {
    let list = pendingNear(q);
    const maxKm = parseFloat(q.distance);
    if (!isNaN(maxKm)) list = list.filter(b => (b.distance || 0) <= maxKm);
    if (q.priceHigh === 'true' || q.priceHigh === 'false') {
        const sign = q.priceHigh === 'true' ? -1 : 1;
        list.sort((a, b) => sign * ((a.driverFare || 0) - (b.driverFare || 0)));
    } else list.sort((a, b) => b.jobId - a.jobId);
    page(res, list, q, Object.assign({ doNotIgnore: false, showPricing: 1 }, todayTotals()));
});

on('GET', '/driver/bookings/ongoing', ({ res, q }) => {
    const list = S.bookings.filter(b => mine(b) && ONGOING(b)).sort((a, b) => b.jobId - a.jobId);
    page(res, list, q, Object.assign({ doNotIgnore: false, showPricing: 1 }, todayTotals()));
});

on('GET', '/driver/bookings/pending/coordinates', ({ res, q }) => {
    const data = pendingNear(q).map(b => ({
        addresses: b.addresses.map(a => ({ location: { coordinates: [a.longitude, a.latitude] } }))
    }));
    send(res, 200, { message: 'OK', data });
});

on('GET', '/driver/bookings', ({ res, q }) => {
    let list = S.bookings.filter(mine);
    if (q.status !== undefined && q.status !== '') list = list.filter(b => b.status === Number(q.status));
    if (q.date) list = list.filter(b => b.date === q.date);
    page(res, list.sort((a, b) => (b.createdAt > a.createdAt ? 1 : b.createdAt < a.createdAt ? -1 : b.jobId - a.jobId)), q);
});

on('POST', '/driver/bookings/otp', ({ res, body }) => {
    const b = find(body.bookingId);
    if (!b) return fail(res, 404, 'Booking not found');
    log(S.otpRequests, { bookingId: b._id, addressId: body.addressId || null, otp: String(1000 + Math.floor(Math.random() * 9000)) });
    send(res, 200, { message: 'OTP sent to the customer' });
});

on('POST', '/driver/bookings/complete', ({ res, body }) => {
    const b = myBooking(res, body.id);
    if (!b || !completeDrop(res, b, body)) return;
    emitBooking(b);
    send(res, 200, view(b));
});

on('GET', '/driver/bookings/:id', ({ res, p }) => {
    const b = find(p.id);
    if (!b) return fail(res, 404, 'Booking not found');
    send(res, 200, { message: 'OK', data: view(b) });
});

on('PUT', '/driver/bookings/:id/accept', ({ res, p }) => {
    const b = find(p.id);
    if (!b) return fail(res, 404, 'Booking not found');
    if (mine(b)) return fail(res, 400, 'You have already accepted this booking');
    if (b.takenByOther || b.driverId || b.status !== 1) {
        b.driverId = b.driverId || 'drv_other'; // taken by someone else: it leaves the pending lists
        return send(res, 204);
    }
    if (S.settings.multiBookingAccept === false && S.bookings.some(x => mine(x) && ONGOING(x))) {
        return fail(res, 400, 'Complete your ongoing booking first');
    }
    b.driverId = me();
    b.status = 2;
    b.date = ymd();
    b.addresses.forEach(a => { if (a.isPickup && a.status === 1) a.status = 2; });
    send(res, 200, { message: 'Booking accepted', data: view(b) });
});

on('PUT', '/driver/bookings/:id/reject', ({ res, p }) => {
    const b = find(p.id);
    if (!b) return fail(res, 404, 'Booking not found');
    if (mine(b)) return fail(res, 400, 'You have already accepted this booking');
    if (!S.rejected.includes(b._id)) S.rejected.push(b._id);
    send(res, 200, { message: 'Booking rejected', data: null });
});

on('POST', '/driver/bookings/:id/round', ({ res, p, body }) => {
    const b = myBooking(res, p.id);
    if (!b) return;
    const drop = completeDrop(res, b, body);
    if (!drop) return;
    const n = (b.currentRound || 1) + 1;
    const pick = clone(b.addresses.find(a => a.isPickup) || drop);
    const next = clone(drop);
    delete next.proofOfDelivery;
    delete next.digitalSign;
    b.addresses.push(Object.assign(pick, { _id: `${pick._id}_r${n}`, status: 2 }), Object.assign(next, { _id: `${next._id}_r${n}`, status: 1 }));
    Object.assign(b, { currentRound: n, noOfTrip: (b.noOfTrip || 1) + 1, status: 2 });
    delete b.completedAt;
    emitBooking(b);
    send(res, 200, view(b));
});

on('GET', '/driver/bookings/:id/calculation', ({ res, p }) => {
    const b = myBooking(res, p.id);
    if (b) send(res, 200, { bookingId: b._id, total: b.driverFare, driverFare: b.driverFare, distance: b.distance, currency: S.settings.currency });
});

on('PUT', '/driver/bookings/:id/route', ({ res, p, body }) => {
    const b = myBooking(res, p.id);
    if (!b) return;
    const ids = body.addresses;
    if (!Array.isArray(ids) || !ids.length) return fail(res, 400, 'addresses must list the address ids in their new order');
    const slots = b.addresses.map((a, i) => (ids.includes(a._id) ? i : -1)).filter(i => i >= 0);
    if (slots.length !== ids.length || new Set(ids).size !== ids.length) return fail(res, 400, 'Unknown address in the route');
    const moved = ids.map(id => b.addresses.find(a => a._id === id));
    slots.forEach((slot, k) => { b.addresses[slot] = moved[k]; });
    send(res, 200, { message: 'Route updated', data: view(b) });
});

on('GET', '/driver/bookings/:id/messages', ({ res, p }) => {
    if (!find(p.id)) return fail(res, 404, 'Booking not found');
    send(res, 200, { message: 'OK', data: S.messages.filter(m => m.bookingId === p.id) });
});

// ---------------------------------------------------------------- calls, SOS, uploads
on('POST', '/driver/call-masking', ({ res, body }) => {
    if (!find(body.bookingId)) return fail(res, 404, 'Booking not found');
    log(S.callMasking, { bookingId: body.bookingId, number: body.number, countryCode: body.countryCode });
    send(res, 200, { message: 'Connecting you to the customer' });
});

on('POST', '/driver/sos', ({ res, body }) => {
    log(S.sos, { latitude: body.latitude, longitude: body.longitude, address: body.address || null });
    send(res, 200, { message: 'SOS sent. Help is on the way' });
});

on('POST', '/driver/upload', ({ res, body }) => {
    const part = body.file;
    if (!part || !part.data) return fail(res, 400, 'No file sent (multipart part "file")');
    const name = `${newId('up')}-${(part.filename || 'file').replace(/[^\w.-]/g, '_')}`;
    S.files[name] = { type: part.type, data: part.data };
    send(res, 200, { message: 'File uploaded', data: `${base}/files/${name}` });
});

on('GET', '/files/:name', ({ res, p }) => {
    const f = S.files[p.name];
    if (!f) return fail(res, 404, 'File not found');
    res.writeHead(200, { 'Content-Type': f.type, 'Content-Length': f.data.length });
    res.end(f.data);
}, true);

// ---------------------------------------------------------------- documents and vehicles
on('GET', '/driver/documents/required', ({ res }) => {
    const data = S.requiredDocuments.map(d => {
        const s = S.savedDocuments[d._id];
        return s ? Object.assign({}, d, { frontImageFile: s.image, backImageFile: s.backImage, issueDate: isoDate(s.issueDate), expiryDate: isoDate(s.expiryDate) }) : d;
    });
    send(res, 200, { message: 'OK', data });
});

on('POST', '/driver/documents', ({ res, body }) => {
    const docs = body.doc;
    if (!Array.isArray(docs) || !docs.length) return fail(res, 400, 'No documents sent');
    const unknown = docs.find(d => !S.requiredDocuments.some(r => r._id === d.documentId));
    if (unknown) return fail(res, 400, `Unknown document ${unknown.documentId}`);
    for (const d of docs) {
        S.savedDocuments[d.documentId] = Object.assign(S.savedDocuments[d.documentId] || {}, d, { updatedAt: now() });
    }
    send(res, 200, { message: 'Documents saved', data: null });
});

on('GET', '/vehicle/categories', ({ res }) => {
    send(res, 200, { vehicleCategories: S.vehicleCategories, vehicleMakes: S.vehicleMakes });
});

on('POST', '/driver/vehicles', ({ res, body }) => {
    const category = S.vehicleCategories.find(c => c._id === body.vehicleId);
    if (!category) return fail(res, 400, 'Choose a vehicle category');
    const regNo = String(body.vehicleRegistrationNo || '').trim();
    if (!regNo) return fail(res, 400, 'Enter the vehicle registration number');
    let v = S.vehicles.find(x => x.vehicleRegistrationNo === regNo);
    if (!v) {
        v = { _id: newId('veh'), isBlocked: false, isDeleted: false, isCurrent: !S.vehicles.length, isVerify: false, isRejected: false, vehicleActiveLimits: '', createdAt: now() };
        S.vehicles.push(v);
    }
    Object.assign(v, {
        vehicleId: category, vehicleRegistrationNo: regNo, driverVehicleImage: body.driverVehicleImage || '',
        passengerCapacity: String(body.passengerCapacity || ''), make: body.make || '', model: body.model || '',
        color: body.color || '', isForBulkOrders: !!category.isForBulkOrders,
        vehicleDocuments: (body.vehicleDocuments || []).map(d => Object.assign({}, d, { issueDate: isoDate(d.issueDate), expiryDate: isoDate(d.expiryDate) }))
    });
    send(res, 200, { message: 'Vehicle saved', data: v });
});

// ---------------------------------------------------------------- wallet, payments, plans
on('GET', '/driver/wallet', ({ res }) => {
    const w = S.wallet;
    const transactions = w.transactions.map(t => Object.assign({}, t, { bookingId: t.bookingId && find(t.bookingId) ? view(find(t.bookingId)) : null }));
    send(res, 200, { data: { walletAmount: w.walletAmount, creditAmount: w.creditAmount, holdAmount: w.holdAmount, transactions } });
});

on('POST', '/driver/payout', ({ res, body }) => {
    const amount = parseFloat(body.amount);
    if (!(amount > 0)) return fail(res, 400, 'Enter a valid amount');
    if (amount > S.wallet.walletAmount) return fail(res, 400, 'Insufficient wallet balance');
    S.wallet.walletAmount = round2(S.wallet.walletAmount - amount);
    S.wallet.holdAmount = round2(S.wallet.holdAmount + amount);
    S.wallet.transactions.unshift({ _id: newId('txn'), description: 'Payout request', amount: -amount, type: 'DEBIT', bookingId: null, createdAt: now() });
    log(S.payouts, { amount });
    send(res, 200, { message: 'Payout requested', data: null });
});

on('POST', '/driver/cards', ({ res, body }) => {
    const number = String(body.cardNumber || '').replace(/\D/g, '');
    if (number.length < 12) return fail(res, 400, 'Invalid card number');
    log(S.cards, { last4: number.slice(-4), expiryMonth: body.expiryMonth, expiryYear: body.expiryYear }); // nothing charged, no CVV kept
    send(res, 200, { message: 'Card saved', data: null });
});

/** Records an unpaid payment; its page only says that nothing can be paid here. */
function unpaid(body) {
    const amount = parseFloat(body.amount);
    const pay = {
        id: newId('pay'), kind: body.isPurchaseMembership ? 'membership' : 'wallet', amount,
        membershipId: body.membershipId || null, userId: body.userId, email: body.email, phone: body.phone, status: 'unpaid'
    };
    log(S.payments, pay);
    return pay;
}

on('POST', '/driver/payments', ({ res, body }) => {
    if (!(parseFloat(body.amount) > 0)) return fail(res, 400, 'Enter a valid amount');
    const pay = unpaid(body);
    const url = `${base}/stub/pay/${pay.id}`;
    send(res, 200, { message: 'Payment created', data: { paymentUrl: url, url } });
});

on('POST', '/driver/payments/html', ({ res, body }) => {
    if (!(parseFloat(body.amount) > 0)) return fail(res, 400, 'Enter a valid amount');
    const pay = unpaid(body);
    const url = `${base}/stub/pay/${pay.id}`;
    const s = k => (body[k] === undefined || body[k] === null ? '' : String(body[k]));
    const payload = {
        merchant_id: 'stub-merchant', merchant_key: '', api_key: '', mode: 'TEST', hash: 'unpaid',
        item_name: pay.kind === 'membership' ? 'Subscription' : 'Wallet top-up', amount: s('amount'), order_id: pay.id,
        currency: s('currency'), description: s('description'), country: s('country'), state: s('state'), city: s('city'),
        zip_code: s('zip_code'), address_line_1: s('address_line_1'), name: `${S.loginData.firstName} ${S.loginData.lastName}`,
        email: s('email'), phone: s('phone'), return_url: `${url}/return`, return_url_failure: `${url}/return`,
        udf1: s('userId'), udf2: pay.kind, udf3: s('membershipId'), udf4: '', udf5: ''
    };
    send(res, 200, { message: 'Payment created', data: { payload, url } });
});

on('GET', '/driver/subscriptions', ({ res }) => {
    send(res, 200, { message: 'OK', data: S.plans.map(pl => Object.assign({}, pl, { isPurchased: pl._id === S.currentPlan })) });
});

// ---------------------------------------------------------------- account
on('POST', '/driver/signup/otp', ({ res, body }) => {
    if (!body.email || !body.key) return fail(res, 400, 'Email and phone number are required');
    if (!S.accountDeleted && String(body.email).toLowerCase() === S.loginData.email.toLowerCase()) return fail(res, 400, 'Email is already registered');
    if (!S.accountDeleted && String(body.key) === S.loginData.phone) return fail(res, 400, 'Phone number is already registered');
    log(S.signups, { email: body.email, phone: body.key, countryCode: body.countryCode, role: body.role, otp: String(1000 + Math.floor(Math.random() * 9000)) });
    send(res, 200, { message: 'OTP sent', data: null });
}, true);

function endSession(req) {
    S.tokens = S.tokens.filter(t => t !== req.headers.authorization);
    S.isOnline = false;
    io.in('driver').disconnectSockets(true);
}

on('POST', '/driver/logout', ({ req, res }) => {
    endSession(req);
    send(res, 200, { message: 'Logged out' });
});

on('DELETE', '/driver/account', ({ req, res }) => {
    endSession(req);
    S.accountDeleted = true;
    send(res, 200, { message: 'Account deleted' });
});

// ---------------------------------------------------------------- web pages (CMS, FAQ, payment)
on('GET', '/web/cms/:title/:appId', ({ res, p }) => {
    const cms = (S.settings.cms || []).find(c => c.cmsTitle === p.title);
    cms ? html(res, 200, cms.cmsTitle, cms.content || '') : html(res, 404, 'Not found', `No page ${p.title}`);
}, true);

on('GET', '/web/faq/:appId', ({ res }) => html(res, 200, "FAQ's", 'Questions and answers for drivers.'), true);

const payPage = ({ res }) => html(res, 200, 'Payment unavailable', 'This is the stub dispatcher: payments cannot be made here and nothing was charged.');
on('GET', '/stub/pay/:id', payPage, true);
on('GET', '/stub/pay/:id/return', payPage, true);
on('POST', '/stub/pay/:id', payPage, true);

// ---------------------------------------------------------------- control endpoints for tests and demos
on('POST', '/stub/reset', ({ res }) => {
    reset();
    send(res, 200, { message: 'reset' });
}, true);

on('GET', '/stub/state', ({ res }) => {
    const files = {};
    for (const [n, f] of Object.entries(S.files)) files[n] = { type: f.type, size: f.data.length };
    send(res, 200, Object.assign({}, S, { files }));
}, true);

// Shallow-merges the body into the state, e.g. {"currentPlan": null} or {"pageSize": 1}.
on('POST', '/stub/set', ({ res, body }) => {
    Object.assign(S, body);
    send(res, 200, { message: 'set' });
}, true);

/** What each pushed event sends; the body names or describes what to send. */
const PUSH = {
    newBookingRequest(body) {
        let b = body._id && find(body._id);
        if (!b) { // a new pending booking, built from the body over a copy of the first seeded one
            const jobId = Math.max(...S.bookings.map(x => x.jobId)) + 1;
            const template = clone(JSON.parse(SEED.split('{base}').join(base)).bookings[0]);
            template.addresses.forEach(a => { a._id = `${a._id}_${jobId}`; });
            b = Object.assign(template, { jobId, date: ymd(), createdAt: now() }, body, { _id: body._id || `bk_${jobId}`, status: 1 });
            delete b.dayOffset;
            S.bookings.push(b);
        }
        return view(b);
    },
    bookingCancelAlert(body) {
        const b = find(body._id);
        if (!b) return null;
        b.status = 10;
        return view(b);
    },
    bookingStatusChange(body) {
        const b = body._id && find(body._id);
        return b ? view(Object.assign(b, body)) : body;
    },
    receiveMessage(body) {
        const b = find(body.bookingId);
        return b ? storeMessage(b._id, body.senderId || b.userId, body.message || body.text || '', body.type) : null;
    },
    globalSettingsUpdate(body) {
        return Object.assign(S.settings, body);
    },
    logout: body => body,
    driverOnlineToggle: body => body
};

on('POST', '/stub/push/:event', ({ res, p, body }) => {
    const make = PUSH[p.event];
    if (!make) return fail(res, 404, `Unknown event ${p.event}`);
    const payload = make(body);
    if (payload === null) return fail(res, 404, 'Booking not found');
    io.to('driver').emit(p.event, payload);
    send(res, 200, { message: 'sent', event: p.event, payload });
}, true);

// ---------------------------------------------------------------- socket.io
const server = http.createServer(handle);
const io = new Server(server, { allowEIO3: true, cors: { origin: true } });

function emitBooking(b) {
    io.to('driver').emit('bookingStatusChange', view(b));
}

const obj = d => {
    if (typeof d !== 'string') return d || {};
    try { return JSON.parse(d); } catch (e) { return {}; }
};

io.use((socket, next) => (S.tokens.includes(socket.handshake.query.token) ? next() : next(new Error('unauthorized'))));

io.on('connection', socket => {
    socket.join('driver');
    socket.emit('globalSettingsUpdate', S.settings);
    const handler = (event, fn) => socket.on(event, raw => {
        const d = obj(raw);
        log(S.socketLog, { event, data: d });
        fn(d);
    });

    handler('driverOnlineToggle', d => {
        const online = d.isOnline === true || d.isOnline === 'true';
        if (!online && S.bookings.some(b => mine(b) && ONGOING(b))) {
            return socket.emit('driverOnlineToggle', { message: "You can't go offline while you have ongoing bookings" });
        }
        S.isOnline = online;
    });

    handler('bookingStatusChange', d => {
        const b = find(d.id);
        if (!b || !mine(b)) return socket.emit('bookingStatusChange', { message: 'Booking not found' });
        const a = b.addresses.find(x => x._id === d.addressId);
        if (!a) return socket.emit('bookingStatusChange', { message: 'Address not found' });
        a.status = Number(d.status);
        settle(b);
        emitBooking(b);
    });

    handler('updateLocation', d => {
        S.lastLocation = Object.assign({ at: now() }, d);
        log(S.locations, d, 100);
    });

    handler('connectToChat', d => socket.join('chat:' + d.bookingId));
    handler('disConnectToChat', d => socket.leave('chat:' + d.bookingId));

    handler('sendMessage', d => {
        if (!find(d.bookingId) || !d.text) return;
        io.to('chat:' + d.bookingId).emit('receiveMessage', storeMessage(d.bookingId, me(), d.text, d.type));
    });
});

server.listen(Number(arg('port', 8099)), HOST, () => {
    const port = server.address().port;
    base = `http://${HOST}:${port}`;
    reset();
    console.log(`listening ${port}`);
});
