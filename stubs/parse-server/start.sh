#!/bin/sh
# Starts PostgreSQL (Debian cluster, as the postgres user) and the local Parse Server on 127.0.0.1:1337.
# Pid file and log: run/parse-server.pid, run/parse-server.log. Stop with stop.sh.
set -e
cd "$(dirname "$0")"
RUN=run
mkdir -p "$RUN"
DB_NAME=pregnancy_parse
DB_USER=pregnancy_parse
DB_PASSWORD=pregnancy-parse-local

as_postgres() {
  if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi
}

if ! command -v pg_lsclusters >/dev/null 2>&1; then
  apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi

CLUSTER=$(pg_lsclusters -h | head -n 1)
if [ -z "$CLUSTER" ]; then
  PG_VERSION=$(ls /usr/lib/postgresql | sort -n | tail -n 1)
  pg_createcluster "$PG_VERSION" main
  CLUSTER=$(pg_lsclusters -h | head -n 1)
fi
set -- $CLUSTER
PG_VERSION=$1; PG_NAME=$2; PG_PORT=$3; PG_STATUS=$4
if [ "$PG_STATUS" != online ]; then
  as_postgres pg_ctlcluster "$PG_VERSION" "$PG_NAME" start
  echo "$PG_VERSION $PG_NAME" > "$RUN/pg-started"
fi

psql_postgres() {
  as_postgres psql -p "$PG_PORT" -v ON_ERROR_STOP=1 -tAc "$1"
}
if [ -z "$(psql_postgres "SELECT 1 FROM pg_roles WHERE rolname = '$DB_USER'")" ]; then
  psql_postgres "CREATE ROLE $DB_USER LOGIN PASSWORD '$DB_PASSWORD'"
fi
if [ -z "$(psql_postgres "SELECT 1 FROM pg_database WHERE datname = '$DB_NAME'")" ]; then
  psql_postgres "CREATE DATABASE $DB_NAME OWNER $DB_USER"
fi

if [ ! -d node_modules ]; then
  npm ci --no-audit --no-fund
fi

if [ -f "$RUN/parse-server.pid" ] && kill -0 "$(cat "$RUN/parse-server.pid")" 2>/dev/null; then
  echo "parse-server already running (pid $(cat "$RUN/parse-server.pid"))"
  exit 0
fi

PARSE_DATABASE_URI="postgres://$DB_USER:$DB_PASSWORD@127.0.0.1:$PG_PORT/$DB_NAME" \
  nohup node server.js >> "$RUN/parse-server.log" 2>&1 < /dev/null &
echo $! > "$RUN/parse-server.pid"

i=0
until curl -fs http://127.0.0.1:1337/parse/health >/dev/null 2>&1; do
  i=$((i + 1))
  if [ $i -gt 120 ] || ! kill -0 "$(cat "$RUN/parse-server.pid")" 2>/dev/null; then
    echo "parse-server did not start; see $PWD/$RUN/parse-server.log" >&2
    exit 1
  fi
  sleep 0.5
done
echo "parse-server running at http://127.0.0.1:1337/parse/ (pid $(cat "$RUN/parse-server.pid"))"
