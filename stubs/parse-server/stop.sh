#!/bin/sh
# Stops the Parse Server started by start.sh, and the PostgreSQL cluster if start.sh started it.
cd "$(dirname "$0")"
RUN=run
if [ -f "$RUN/parse-server.pid" ]; then
  PID=$(cat "$RUN/parse-server.pid")
  if kill "$PID" 2>/dev/null; then
    i=0
    while kill -0 "$PID" 2>/dev/null && [ $i -lt 20 ]; do sleep 0.5; i=$((i + 1)); done
    kill -9 "$PID" 2>/dev/null
  fi
  rm -f "$RUN/parse-server.pid"
fi
if [ -f "$RUN/pg-started" ]; then
  set -- $(cat "$RUN/pg-started")
  if [ "$(id -u)" = 0 ]; then
    runuser -u postgres -- pg_ctlcluster "$1" "$2" stop
  else
    pg_ctlcluster "$1" "$2" stop
  fi
  rm -f "$RUN/pg-started"
fi
