#!/usr/bin/env bash
# Stand-in for the project's Microsoft SQL Server SSURGO database: installs PostgreSQL and PostGIS
# from Debian's packages when they are missing, starts a cluster that listens on localhost only,
# creates the role and database that the csip.ssurgo setting names, and loads stubs/ssurgo/schema.sql
# and stubs/ssurgo/sample.sql. Safe to run twice; exits non-zero when the database is not ready.
set -euo pipefail
cd "$(dirname "$0")/ssurgo"
if ! dpkg -s postgresql postgresql-15-postgis-3 >/dev/null 2>&1; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql postgresql-15-postgis-3 >/dev/null
fi
pg_lsclusters -h | grep -q '^15 *main' || pg_createcluster 15 main >/dev/null
pg_conftool 15 main set listen_addresses localhost
pg_conftool 15 main set port 5432
pg_lsclusters -h | grep '^15 *main' | grep -q online || pg_ctlcluster 15 main start
export PGOPTIONS="--client-min-messages=warning"
as_postgres() { runuser -u postgres -- "$@"; }
as_postgres psql -qtA -c "SELECT 1 FROM pg_roles WHERE rolname = 'soils'" | grep -q 1 \
    || as_postgres psql -q -c "CREATE ROLE soils LOGIN PASSWORD 'soils'"
as_postgres psql -q -c "DROP DATABASE IF EXISTS ssurgo WITH (FORCE)"
as_postgres psql -q -c "CREATE DATABASE ssurgo OWNER soils"
as_postgres psql -q -v ON_ERROR_STOP=1 -d ssurgo -f - < schema.sql
as_postgres psql -q -v ON_ERROR_STOP=1 -d ssurgo -f - < sample.sql
as_postgres psql -q -d ssurgo -c "GRANT USAGE ON SCHEMA ssurgo TO soils; GRANT ALL ON ALL TABLES IN SCHEMA ssurgo TO soils"
PGPASSWORD=soils psql -qtA -h localhost -U soils -d ssurgo -c "SELECT count(*) FROM ssurgo.soilmu_a" | grep -qv '^0$'
echo "SSURGO stand-in database ready on localhost:5432/ssurgo"
