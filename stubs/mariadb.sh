#!/usr/bin/env bash
# Stand-in for the MySQL server the generators read: a real MariaDB server from Debian's packages,
# on 127.0.0.1:3306, holding the sample schema in sample-schema.sql beside this script.
# Installs mariadb-server if mariadbd is missing, starts it once; running it again is harmless.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
data=${MARIADB_DATA:-/tmp/codegen-mariadb}
sock=$data/mariadb.sock
export PATH=$PATH:/usr/sbin

if ! command -v mariadbd >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi

if ! mariadb-admin --socket="$sock" -uroot ping >/dev/null 2>&1; then
  if [ ! -d "$data/mysql" ]; then
    mkdir -p "$data"
    mariadb-install-db --user=root --datadir="$data" --lower-case-table-names=1 \
      --auth-root-authentication-method=socket --skip-test-db >/dev/null
  fi
  mariadbd --user=root --datadir="$data" --socket="$sock" --pid-file="$data/mariadb.pid" \
    --bind-address=127.0.0.1 --port=3306 --lower-case-table-names=1 --skip-name-resolve \
    --log-error="$data/error.log" >/dev/null 2>&1 &
  for _ in $(seq 60); do
    mariadb-admin --socket="$sock" -uroot ping >/dev/null 2>&1 && break
    sleep 1
  done
fi

mariadb --socket="$sock" -uroot < "$here/sample-schema.sql"
echo "MariaDB ready on 127.0.0.1:3306"
